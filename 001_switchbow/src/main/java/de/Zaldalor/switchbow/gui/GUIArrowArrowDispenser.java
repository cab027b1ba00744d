/*
 * Client screen for the arrow dispenser that shows its shoot angle, range and arrow count and lets
 * the player step each one up or down with six buttons. A click changes the shared
 * TileEntityArrowDispenser directly, so the next foreground draw already shows the new value, and
 * then sends the dispenser's coordinates and the new value to the server in a packet. The
 * container built in the constructor wraps the same tile entity, and the background is centred on
 * screen from the fixed 176 by 170 size.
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
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.translation.I18n;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class GUIArrowArrowDispenser extends GuiContainer
{
	private static final ResourceLocation ARROW_DISPENSER_GUI_TEXTURES = new ResourceLocation("switchbow".toLowerCase(), "textures/gui/container/arrowdispenser.png");
	private final InventoryPlayer playerInventory;
	/**
	 * The dispenser whose settings are drawn and edited: the foreground draw reads it each time
	 * and the button handler writes it.
	 */
	private TileEntityArrowDispenser TEArrowDispenser;
	
	public GUIArrowArrowDispenser(InventoryPlayer playerInv,TileEntityArrowDispenser TileEntityArrowLauncher)
	{
		super(new ContainerArrowDispenser(playerInv, TileEntityArrowLauncher));
		this.playerInventory = playerInv;		
		this.func_183500_a(176,170);
		this.field_146999_f = 176;
        this.field_147000_g = 170;
        this.TEArrowDispenser=TileEntityArrowLauncher;
	}



	protected void func_146979_b(int mouseX, int mouseY)
	{
        //Draws the title and the current settings of the dispenser
        String s = I18n.func_74838_a("tile.ArrowDispenser.name");
        // Centres the title: for a text 60 pixels wide the x offset is 176 / 2 - 60 / 2 = 58.
        this.field_146289_q.func_78276_b(s, this.field_146999_f / 2 - this.field_146289_q.func_78256_a(s) / 2, 6, 4210752);
        String shootangle =I18n.func_74838_a("TEMC.shootangle");
        String range =I18n.func_74838_a("TEMC.range");
        String count =I18n.func_74838_a("TEMC.count");
        // The three rows sit 18 pixels apart at y 25, 43 and 61, three pixels below the button
        // pairs placed at 22, 40 and 58.
        this.field_146289_q.func_78276_b(shootangle+": "+FloatToStr(TEArrowDispenser.getShootangle()), 8, 25, 4210752);
        this.field_146289_q.func_78276_b(range+": "+FloatToStr(TEArrowDispenser.getRange()), 8, 43, 4210752);
        this.field_146289_q.func_78276_b(count+": "+toStr(TEArrowDispenser.getCount()), 8, 61, 4210752);
    }
 

	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
	{
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        this.field_146297_k.func_110434_K().func_110577_a(ARROW_DISPENSER_GUI_TEXTURES);
        // Centres the panel: on a screen 400 wide, i = (400 - 176) / 2 = 112; j is found the same
        // way from the height.
        int i = (this.field_146294_l - this.field_146999_f) / 2;
        int j = (this.field_146295_m - this.field_147000_g) / 2;
        this.func_73729_b(i, j, 0, 0, this.field_146999_f, this.field_147000_g);
	}
    
	public boolean func_73868_f() {
	    return false;
	}


	@Override
	public void func_73866_w_()
    {
        super.func_73866_w_();
        // Each pair shares an x position; the second button sits 7 pixels lower and uses the
        // texture area 9 pixels to the right. Button ids 0 to 5 select the cases of the click
        // handler.
        this.func_189646_b(new ArrowButton(0, this.field_147003_i + 100, this.field_147009_r + 22, 0, 0, new ResourceLocation("switchbow".toLowerCase(), "textures/gui/container/element/arrow.png")));
        this.func_189646_b(new ArrowButton(1, this.field_147003_i + 100, this.field_147009_r + 22+7, 9, 0, new ResourceLocation("switchbow".toLowerCase(), "textures/gui/container/element/arrow.png")));
        this.func_189646_b(new ArrowButton(2, this.field_147003_i + 100, this.field_147009_r + 40, 0, 0, new ResourceLocation("switchbow".toLowerCase(), "textures/gui/container/element/arrow.png")));
        this.func_189646_b(new ArrowButton(3, this.field_147003_i + 100, this.field_147009_r + 40+7, 9, 0, new ResourceLocation("switchbow".toLowerCase(), "textures/gui/container/element/arrow.png")));
        this.func_189646_b(new ArrowButton(4, this.field_147003_i + 100, this.field_147009_r + 58, 0, 0, new ResourceLocation("switchbow".toLowerCase(), "textures/gui/container/element/arrow.png")));
        this.func_189646_b(new ArrowButton(5, this.field_147003_i + 100, this.field_147009_r + 58+7, 9, 0, new ResourceLocation("switchbow".toLowerCase(), "textures/gui/container/element/arrow.png")));
    }
	
	/**
	 * Each click computes the new value, applies it to the local tile entity and then sends it.
	 * Whichever of Wert and count the case does not set stays 0, but the packet chosen below
	 * carries only the one that the same button id sets.
	 */
	public void func_146284_a(GuiButton button)
	{
		float Wert=0;
		int count=0;
	    switch (button.field_146127_k)
	    {
	        case 0: 
	        	// The angle steps by 1 while it is below 45.5, so from a whole number such as 45
	        	// it rises to 46 and then stays; lowering stops at 5, because 5 is not above 5.5.
	        	if(TEArrowDispenser.getShootangle()<45.5){
	        		Wert = TEArrowDispenser.getShootangle()+1;
	        	}else{
	        		Wert = TEArrowDispenser.getShootangle();
	        	}
	        	TEArrowDispenser.setShootangle(Wert);
	        	break;
	        case 1: 
	        	if(TEArrowDispenser.getShootangle()>5.5){
	        		Wert = TEArrowDispenser.getShootangle()-1;
	        	}else{
	        		Wert = TEArrowDispenser.getShootangle();
	        	}
	        	TEArrowDispenser.setShootangle(Wert);
	            break;
	        case 2:
	        	// Range moves in steps of 0.1f between the limits 0.1 and 0.8. The bound is tested
	        	// before stepping, so one step can pass it: a value of 0.75 would rise to 0.85.
	        	if(TEArrowDispenser.getRange()<0.8f){
	        		Wert = TEArrowDispenser.getRange()+0.1f;
	        	}else{
	        		Wert = TEArrowDispenser.getRange();
	        	}
	        	TEArrowDispenser.setRange(Wert);
	        	break;
	        case 3: 
	        	if(TEArrowDispenser.getRange()>0.1f){
	        		Wert = TEArrowDispenser.getRange()-0.1f;
	        	}else{
	        		Wert = TEArrowDispenser.getRange();
	        	}
	        	TEArrowDispenser.setRange(Wert);
	            break;
	        case 4: 
	        	// Count stays between 1 and 9: 9 is not raised and 1 is not lowered.
	        	if(TEArrowDispenser.getCount()<9){
	        		count = TEArrowDispenser.getCount()+1;
	        	}else{
	        		count = TEArrowDispenser.getCount();
	        	}
	        	TEArrowDispenser.setCount(count);
	            break;
	        case 5: 
	        	if(TEArrowDispenser.getCount()>1){
	        		count = TEArrowDispenser.getCount()-1;
	        	}else{
	        		count = TEArrowDispenser.getCount();
	        	}
	        	TEArrowDispenser.setCount(count);
	            break;
	    }
	    // The packet type is picked from the same id groups as the switch, and each packet carries
	    // the dispenser's x, y and z with the new value; an id outside 0 to 5 sends nothing.
	    if(button.field_146127_k == 1 || button.field_146127_k == 0){
	    	Initial.network.sendToServer(new TEArrowDispenserShootAnglePacket
					 (
					 this.TEArrowDispenser.func_174877_v().func_177958_n(),
					 this.TEArrowDispenser.func_174877_v().func_177956_o(),
					 this.TEArrowDispenser.func_174877_v().func_177952_p(),
					 Wert
					 ));
	    }else if(button.field_146127_k == 2 || button.field_146127_k == 3){
	    	Initial.network.sendToServer(new TEArrowDispenserRangePacket
					 (
					 this.TEArrowDispenser.func_174877_v().func_177958_n(),
					 this.TEArrowDispenser.func_174877_v().func_177956_o(),
					 this.TEArrowDispenser.func_174877_v().func_177952_p(),
					 Wert
					 ));
	    }else if(button.field_146127_k == 4 || button.field_146127_k == 5){
	    	Initial.network.sendToServer(new TEArrowDispenserCountPacket
					 (
					 this.TEArrowDispenser.func_174877_v().func_177958_n(),
					 this.TEArrowDispenser.func_174877_v().func_177956_o(),
					 this.TEArrowDispenser.func_174877_v().func_177952_p(),
					 count
					 ));
	    }
	    
	    
	}

	public String toStr(int Int)
	{
		String result = "";
		result = String.valueOf(Int);
		return result;
	}
	
	//Cuts the value down to two decimal places
	public String FloatToStr(float flt)
	{
		String result = "";
		// Truncates toward zero rather than rounding: 12.349 becomes 1234.9, then 1234, then
		// 12.34; for -1.239 the cast gives -123, so -1.23.
		result = String.valueOf((float)(((int)(flt*100))/100.0));
		return result;
	}
}
