package de.Zaldalor.switchbow.item;

import de.Zaldalor.switchbow.Initial;
import de.Zaldalor.switchbow.gui.ContainerMagicQuiver;

import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.Vector;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemArrow;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Variant of ItemQuiver with 18 slots. Its constructor implicitly calls ItemQuiver's empty
 * constructor, so registration happens only here.
 */
public class ItemMagicQuiver extends ItemQuiver {
    /**
     * This hides ItemQuiver's 9, so the tooltip filter and getInventorysize in this class use 18.
     */
    private static final int inventorySize = 18;
    private static final ItemStack[] inventory = new ItemStack[inventorySize];//Generate Inventory
    public ItemStack[] field_146022_i = new ItemStack[inventorySize];// the Quantity
    private Random field_146021_j = new Random(); 
    protected String field_146020_a;// the name of the Inventory.
    
    public ItemMagicQuiver(String Name){
 	this.setRegistryName(Name);
 	GameRegistry.register(this);//registry the Item to the game
 	this.func_77655_b(Name);// set Unlocalizedname
 	this.field_77777_bU = 1;
 	this.func_77637_a(Initial.tabSwitchbow);
    }
    
    //always show the enchantment glint
    @SideOnly(Side.CLIENT)
    public boolean func_77636_d(ItemStack stack) {
	return true;
    }
    
    
    /**
     * This overrides ItemQuiver, which would attach an empty tag. A fresh magic quiver has no tag,
     * so it shows no inventory tooltip until one is written.
     */
    @Override
    public void func_77622_d(ItemStack itemStack, World worldIn, EntityPlayer playerIn)
    {
	//no NBT tag is set when the item is created
    }
    
    //set there an Shift attribute for the Inventory 
    @Override
    public ActionResult<ItemStack> func_77659_a(ItemStack stack, World world, EntityPlayer Player,
   	    EnumHand hand)
       {
	// Both branches run only when field_72995_K is false. SUCCESS is returned in every case.
	if (!world.field_72995_K)
	    {
		//open a gui the open the generic Inventory
	       if (!Player.func_70093_af()) {
		// GUI id 1, where ItemQuiver uses 0. The int cast truncates positions toward zero.
		Player.openGui(Initial.instance, 1, world, (int) Player.field_70165_t,
				(int) Player.field_70163_u, (int) Player.field_70161_v);
	       } 
	       else
	       { 	
		   //shift add there save function
		   saveArrowfromInventory(Player.func_184586_b(hand), world, Player);
	       }
	    }
	// Returns whatever is currently in the hand rather than the stack argument.
	return new ActionResult<ItemStack>(EnumActionResult.SUCCESS, Player.func_184586_b(hand));
       }
    
    //This function searchs for arrows in the player's inventory and puts them into the generic.
    private void saveArrowfromInventory(ItemStack quiver, World world, EntityPlayer player) {
	//give the Quiver inventory for control to add arrows into itemStack and destroying the ItemStrack in the playerInventory 
	ContainerMagicQuiver containerQuiver = new ContainerMagicQuiver(player,quiver);
	ItemStack[] invplayer = player.field_71071_by.field_70462_a;// get the Inventorycontent
	
	//go threw the playerInventory 
	for (int slot = 0; slot < player.field_71071_by.field_70462_a.length; slot++) {
	    // Empty slots here are null, so the type check must come after this test.
	    if (invplayer[slot] != null)
		//get the ItemStacks that is and instance of a arrow
		if (invplayer[slot].func_77973_b() instanceof ItemArrow) {
		    int invSlot = slot;
		    //to map the slot to container inventory
		    if (invSlot <= 8) {//from 0-8 => 45-53
			invSlot += 45;
		    } else if (invSlot >= 9)//from 9-35 => 18-44
			invSlot += 9;
		    //container handle putting the ItemStack to the container and remove in the player inventory
		    containerQuiver.func_82846_b(player, invSlot);
		}

	}
	//firing the onGuiClose-Event to save the new Inventory
	containerQuiver.func_75134_a(player);
    }
    
    /**
     * Does not call super, so ItemQuiver's listing, limited to 9 slots, is not added as well.
     */
    @SideOnly(Side.CLIENT)
    @Override
    //display the inventory in the quiver.
    public void func_77624_a(ItemStack stack, EntityPlayer playerIn, List<String> tooltip, boolean advanced) {
	//load the string " Inventory:" from the langfile
	String inventory = I18n.func_74838_a("tooltips.inventory");
	HashMap<String, Integer> storeArrow = new HashMap<String, Integer>();//store a map for Stingdepiction and Counter
	Vector<ItemStack> storeArrowItem = new Vector<ItemStack>();//list of the differents ItemStacks

	if (stack.func_77978_p() != null)//check if there are someting in ItemStacks
	{//get the NBTTags with ArraoyItem 
	    NBTTagList items = stack.func_77978_p().func_150295_c("ItemInventory", 10); //10- ID of NBTTagCompound
	    for (int i = 0; i < items.func_74745_c(); i++)//Go threw the Taglist
	    {
		NBTTagCompound item = items.func_150305_b(i);
		byte slot = item.func_74771_c("Slot");
		// Entries with slots outside 0-17 are skipped and never shown.
		if (slot >= 0 && slot < inventorySize) // Check if the slot is between 0 Index
		{
		    ItemStack inSlot = ItemStack.func_77949_a(item);//put the content in to the inSlot Itemstack
		    if(inSlot != null)// Check if Slot is not empty
		    {
			// Stacks are grouped by display name, so different stacks sharing a name merge. For
			// example, 16 and 5 of one name give "21x" plus the name.
			if(storeArrow.containsKey(inSlot.func_82833_r()))//If the arrow name is already in the keys then add to the counter
			{
			    //add the count to the Arraw in the Quiver
			    Integer count = storeArrow.get(inSlot.func_82833_r())+inSlot.field_77994_a;//add the count of ItemStacksize to the count of arraws
			    storeArrow.put(inSlot.func_82833_r(), count);
			}
			else// add arraw if the Arraw is new
			{
			    storeArrow.put(inSlot.func_82833_r(), inSlot.field_77994_a);//store new "inSlot.func_82833_r()" in HashMap
			    storeArrowItem.addElement(inSlot);
			}			
		    }
		}
	    }//end for i
	    //get the content of the quiver
	    tooltip.add(inventory);
	    // Lines follow the order in which each name first appears in the list.
	    for (int index = 0; index < storeArrowItem.size(); index++) {
		ItemStack itemstack = storeArrowItem.get(index);
		tooltip.add(storeArrow.get(itemstack.func_82833_r()).toString()+"x "+itemstack.func_82833_r());
	    }
	}
    }
    
    public static int getInventorysize()
    {

	return inventorySize;
    }

}
