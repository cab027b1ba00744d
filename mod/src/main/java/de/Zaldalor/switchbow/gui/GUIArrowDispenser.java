/*
 * Draws the arrow dispenser's settings screen on the client and lets the player change its shoot
 * angle, range and arrow count with three pairs of up/down buttons. The constructor sets the
 * screen sizes and keeps the tile entity. The text method reads that tile entity's getters each
 * time it runs. Each button press clamps the new value, writes it into the local tile entity, and
 * sends a packet to the server with the block's coordinates and the value. actionPerformed repeats
 * the same clamping keyed by button id, sending one packet type per pair of ids.
 */
package de.Zaldalor.switchbow.gui;

import de.Zaldalor.switchbow.Initial;
import de.Zaldalor.switchbow.gui.elements.ArrowButton;
import de.Zaldalor.switchbow.proxy.packets.TEArrowDispenserCountPacket;
import de.Zaldalor.switchbow.proxy.packets.TEArrowDispenserRangePacket;
import de.Zaldalor.switchbow.proxy.packets.TEArrowDispenserShootAnglePacket;
import de.Zaldalor.switchbow.tileentity.TileEntityArrowDispenser;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;
import com.mojang.blaze3d.platform.GlStateManager;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class GUIArrowDispenser extends GuiContainer {
	private static final ResourceLocation ARROW_DISPENSER_GUI_TEXTURES = new ResourceLocation(Initial.MODID,"textures/gui/container/arrowdispenser.png");
	/**
	 * Shared by all six button handlers, actionPerformed and the text method; the screen reads and
	 * writes this object directly rather than keeping its own copies of the values.
	 */
	private TileEntityArrowDispenser TEArrowDispenser;

	public GUIArrowDispenser(PlayerInventory playerInv, TileEntityArrowDispenser TileEntityArrowLauncher)
	{
		// The same tile entity passed to the container here is stored in TEArrowDispenser below.
		super(new ContainerArrowDispenser(playerInv,TileEntityArrowLauncher));

		// The four sizes are set to 176 by 170; func_146976_a derives its drawing offset from the
		// difference between the two pairs.
		this.field_146294_l = 176;
		this.field_146295_m = 170;
		this.field_146999_f = 176;
		this.field_147000_g = 170;
		TEArrowDispenser = TileEntityArrowLauncher;
	}

	@Override
	protected void func_146979_b(int mouseX, int mouseY)
	{
		String s = new TranslationTextComponent("block.switchbow.arrowdispenser").getString();
	    // The x position is half of field_146999_f minus half of func_78256_a(s): with 176 and a
	    // result of 60 the text starts at 88 - 30 = 58.
	    this.field_146289_q.func_211126_b(s, this.field_146999_f / 2 - this.field_146289_q.func_78256_a(s) / 2, 6.0F, 4210752);
	    String shootangle = new TranslationTextComponent("TEMC.shootangle").getString();
	    String range = new TranslationTextComponent("TEMC.range").getString();
	    String count = new TranslationTextComponent("TEMC.count").getString();
	    // The three value lines sit 18 apart, at y 25, 43 and 61, level with the button pairs at
	    // offsets 22, 40 and 58 in func_73866_w_; the floats go through FloatToStr and the count
	    // through toStr.
	    this.field_146289_q.func_211126_b(shootangle+": "+FloatToStr(TEArrowDispenser.getShootangle()), 8.0F, 25 ,  4210752);
	    this.field_146289_q.func_211126_b(range+": "+FloatToStr(TEArrowDispenser.getRange()), 8.0F, 43 ,  4210752);
	    this.field_146289_q.func_211126_b(count+": "+toStr(TEArrowDispenser.getCount()), 8.0F, 61 ,  4210752);
	}

	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
	{
		GlStateManager.color4f(1.0F, 1.0F, 1.0F, 1.0F);
	    this.field_146297_k.func_110434_K().func_110577_a(ARROW_DISPENSER_GUI_TEXTURES);
	    // Each offset is half the difference of a size pair; with the constructor's values both
	    // come to 0, while a difference of 20 would shift by 10.
	    int i = (this.field_146294_l - this.field_146999_f) / 2;
	    int j = (this.field_146295_m - this.field_147000_g) / 2;
	    this.func_73729_b(i, j, 0, 0, this.field_146999_f, this.field_147000_g);
	}
	
	@Override
	public boolean func_73868_f() {
		return false;
	}
	
	@Override
	public void func_73866_w_() {
		// The superclass call runs first, and field_147003_i and field_147009_r, which every
		// button position below uses, are read only after it.
		super.func_73866_w_();
		
	    // Each setting gets a pair of buttons at x offset 100, with the second one 7 below the
	    // first; ids 0 to 5 match the cases in actionPerformed.
	    func_189646_b(new ArrowButton(0, this.field_147003_i + 100, this.field_147009_r + 22, 0, 0)
	    {
	        public void func_194829_a(double mouseX, double mouseY)
	        {
	        	float Wert = 0.0F;
	        	// Adds 1 only while the angle is below 45.5, so from 45 one press gives 46 and
	        	// later presses keep 46; the value is stored locally before the packet carries it
	        	// along with the block coordinates.
	        	if (TEArrowDispenser.getShootangle() < 45.5F) {Wert = TEArrowDispenser.getShootangle()+1.0F;}
	        	else {Wert = TEArrowDispenser.getShootangle();}
	        	TEArrowDispenser.setShootangle(Wert);
	        	Initial.network.sendToServer(new TEArrowDispenserShootAnglePacket(TEArrowDispenser.func_174877_v().func_177958_n(),TEArrowDispenser.func_174877_v().func_177956_o(),TEArrowDispenser.func_174877_v().func_177952_p(),Wert));
	        	// The inherited handler still runs after the value has been stored and sent.
	        	super.func_194829_a(mouseX, mouseY);   
	        }
	    });
	    
	    func_189646_b(new ArrowButton(1, this.field_147003_i + 100, this.field_147009_r + 22+7, 9, 0)
	    {
	        public void func_194829_a(double mouseX, double mouseY)
	        {
	        	float Wert = 0.0F;
	        	// Subtracts 1 only while the angle is above 5.5, so from 6 a press gives 5 and
	        	// later presses keep 5.
	        	if (TEArrowDispenser.getShootangle() > 5.5F) {Wert = TEArrowDispenser.getShootangle()-1.0F;}
	        	else {Wert = TEArrowDispenser.getShootangle();}
	        	TEArrowDispenser.setShootangle(Wert);
	        	Initial.network.sendToServer(new TEArrowDispenserShootAnglePacket(TEArrowDispenser.func_174877_v().func_177958_n(),TEArrowDispenser.func_174877_v().func_177956_o(),TEArrowDispenser.func_174877_v().func_177952_p(),Wert));
	        	super.func_194829_a(mouseX, mouseY); 
	        }
	    });
	    func_189646_b(new ArrowButton(2, this.field_147003_i + 100, this.field_147009_r + 40, 0, 0)
	    {
	        public void func_194829_a(double mouseX, double mouseY)
	        {
	        	float Wert = 0.0F;
	        	// Steps up by 0.1 only while the range is below 0.8, so 0.75 becomes 0.85 and
	        	// further presses leave it there.
	        	if (TEArrowDispenser.getRange() < 0.8F) {Wert = TEArrowDispenser.getRange()+0.1F;}
	        	else {Wert = TEArrowDispenser.getRange();}
	        	TEArrowDispenser.setRange(Wert);
	        	Initial.network.sendToServer(new TEArrowDispenserRangePacket(TEArrowDispenser.func_174877_v().func_177958_n(),TEArrowDispenser.func_174877_v().func_177956_o(),TEArrowDispenser.func_174877_v().func_177952_p(),Wert));	
	        	super.func_194829_a(mouseX, mouseY);        	
	        }
	    });
	    func_189646_b(new ArrowButton(3, this.field_147003_i + 100, this.field_147009_r + 40+7, 9, 0)
	    {
	        public void func_194829_a(double mouseX, double mouseY)
	        {
	        	float Wert = 0.0F;
	        	// Steps down by 0.1 only while the range is above 0.1, so 0.15 becomes 0.05 and
	        	// then stays.
	        	if (TEArrowDispenser.getRange() > 0.1F) {Wert = TEArrowDispenser.getRange()-0.1F;}
	        	else {Wert = TEArrowDispenser.getRange();}	
	            TEArrowDispenser.setRange(Wert);
	            Initial.network.sendToServer(new TEArrowDispenserRangePacket(TEArrowDispenser.func_174877_v().func_177958_n(),TEArrowDispenser.func_174877_v().func_177956_o(),TEArrowDispenser.func_174877_v().func_177952_p(),Wert));
	        	super.func_194829_a(mouseX, mouseY);
	        }
	    });
	    func_189646_b(new ArrowButton(4, this.field_147003_i + 100, this.field_147009_r + 58, 0, 0)
	    {
	        public void func_194829_a(double mouseX, double mouseY)
	        {
	        	int count = 0;
	        	// Count rises in whole steps up to 9; at 9 the same value is stored and sent
	        	// again.
	        	if (TEArrowDispenser.getCount() < 9) {count = TEArrowDispenser.getCount()+1;}
	        	else {count = TEArrowDispenser.getCount();}
	        	TEArrowDispenser.setCount(count);
	        	Initial.network.sendToServer(new TEArrowDispenserCountPacket(TEArrowDispenser.func_174877_v().func_177958_n(),TEArrowDispenser.func_174877_v().func_177956_o(),TEArrowDispenser.func_174877_v().func_177952_p(),count));

	        	super.func_194829_a(mouseX, mouseY);
	        }
	    });
	    func_189646_b(new ArrowButton(5, this.field_147003_i + 100, this.field_147009_r + 58+7, 9, 0)
	    {
	        public void func_194829_a(double mouseX, double mouseY)
	        {
	        	int count = 0;
	        	// The count never drops below 1: from 2 a press gives 1, and from 1 it stores and
	        	// resends 1.
	        	if (TEArrowDispenser.getCount() > 1) {count = TEArrowDispenser.getCount()-1;}
	        	else {count = TEArrowDispenser.getCount();}
	        	TEArrowDispenser.setCount(count);
	        	Initial.network.sendToServer(new TEArrowDispenserCountPacket(TEArrowDispenser.func_174877_v().func_177958_n(),TEArrowDispenser.func_174877_v().func_177956_o(),TEArrowDispenser.func_174877_v().func_177952_p(),count));

	        	super.func_194829_a(mouseX, mouseY);
	        }
	    });
	}
	
	@Override
	public boolean func_175276_a(ITextComponent component)
	{
		// Prints the component's text to standard output and reports it as handled by returning
		// true.
		System.out.println(component.getString());
		return true;
	}
	
	 /**
	  * Applies the same limits as the anonymous button handlers, selected by field_146127_k; the
	  * switch computes the value and the if-chain after it picks the packet type.
	  */
	 public void actionPerformed(GuiButton button)
	 {
		// Both start at 0 and only the one matching the id is set; an id outside 0 to 5 changes
		// nothing and sends no packet.
		float Wert = 0.0F;
		int count = 0;
	     switch (button.field_146127_k)
	     {
		     case 0: {
		    	 	if (TEArrowDispenser.getShootangle() < 45.5F) {Wert = TEArrowDispenser.getShootangle()+1.0F;}
		    	 	else {Wert = TEArrowDispenser.getShootangle();}
		    	 	TEArrowDispenser.setShootangle(Wert);
		     		break;}
		     case 1: {
		    	 	if (TEArrowDispenser.getShootangle() > 5.5F) {Wert = TEArrowDispenser.getShootangle()-1.0F;}
		    	 	else {Wert = TEArrowDispenser.getShootangle();}
		    	 	TEArrowDispenser.setShootangle(Wert);
		     		break;}
		     case 2: {
			     	if (TEArrowDispenser.getRange() < 0.8F) {Wert = TEArrowDispenser.getRange()+0.1F;}
			     	else {Wert = TEArrowDispenser.getRange();}
			     	TEArrowDispenser.setRange(Wert);
					break;}
		     case 3: {
			     	if (TEArrowDispenser.getRange() > 0.1F) {Wert = TEArrowDispenser.getRange()-0.1F;}
			     	else {Wert = TEArrowDispenser.getRange();}
			     	TEArrowDispenser.setRange(Wert);
					break;}
		     case 4: {
		    	 	if (TEArrowDispenser.getCount() < 9) {count = TEArrowDispenser.getCount()+1;}
		    	 	else {count = TEArrowDispenser.getCount();}
		    	 	TEArrowDispenser.setCount(count);
			     	break;}
		     case 5: {
		    	 	if (TEArrowDispenser.getCount() > 1) {count = TEArrowDispenser.getCount()-1;}
		    	 	else {count = TEArrowDispenser.getCount();}
		    	 	TEArrowDispenser.setCount(count);
			     	break;}
	     }
	     // Ids 0 and 1 send the angle and ids 2 and 3 send the range, both held in Wert; ids 4 and
	     // 5 send the integer count.
	     if (button.field_146127_k == 1 || button.field_146127_k == 0) {
         	Initial.network.sendToServer(new TEArrowDispenserShootAnglePacket(TEArrowDispenser.func_174877_v().func_177958_n(), TEArrowDispenser.func_174877_v().func_177956_o(), TEArrowDispenser.func_174877_v().func_177952_p(),Wert));
	     }
	     else
	     {
	         if (button.field_146127_k == 2 || button.field_146127_k == 3) {
	         	Initial.network.sendToServer(new TEArrowDispenserRangePacket(TEArrowDispenser.func_174877_v().func_177958_n(), TEArrowDispenser.func_174877_v().func_177956_o(), TEArrowDispenser.func_174877_v().func_177952_p(),Wert));
		     }
		     else
		     {
		    	 if (button.field_146127_k == 4 || button.field_146127_k == 5) {
		    		 Initial.network.sendToServer(new TEArrowDispenserCountPacket(TEArrowDispenser.func_174877_v().func_177958_n(), TEArrowDispenser.func_174877_v().func_177956_o(), TEArrowDispenser.func_174877_v().func_177952_p(),count));
		    	 }
		     }		    	 
	     }	     	
	 }
	
	public String toStr(int Int) {
		return String.valueOf(Int);
	}
	
	public String FloatToStr(float flt) {
		// Truncates toward zero at two decimals: 0.456 becomes 45.6, then 45, then 0.45; -1.239
		// gives -1.23.
		return String.valueOf((float)((int)(flt*100)/100.0));
	}
}
