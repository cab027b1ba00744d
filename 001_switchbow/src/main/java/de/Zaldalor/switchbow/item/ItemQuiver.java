package de.Zaldalor.switchbow.item;

import de.Zaldalor.switchbow.Initial;
import de.Zaldalor.switchbow.gui.ContainerQuiver;

import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.Vector;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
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
 * Quiver item with 9 slots whose contents live in the stack's tag under ItemInventory.
 * ItemMagicQuiver extends it.
 */
public class ItemQuiver extends Item {
    	private static final int inventorySize = 9;
	private static final ItemStack[] inventory = new ItemStack[inventorySize];//Generate Inventory
	public ItemStack[] field_146022_i = new ItemStack[inventorySize];// this is the Quantity
	private Random field_146021_j = new Random(); 
	protected String field_146020_a;// the name of the Inventory.
	/**
	 * ItemMagicQuiver calls this implicitly and registers itself, so registering here as well
	 * would register that item twice.
	 */
	public ItemQuiver()
	{
	    
	}
	public ItemQuiver(String Name){
	 	this.setRegistryName(Name);
	 	GameRegistry.register(this);//registry the Item to the game
	 	this.func_77655_b(Name);// set Unlocalizedname
	 	this.field_77777_bU = 1;
	 	this.func_77637_a(Initial.tabSwitchbow);
	 }
    
    public int func_77626_a(ItemStack stack) {
        return 1;
    }
    
    //set there an Shift attribute for the Inventory 
    @Override
    public ActionResult<ItemStack> func_77659_a(ItemStack stack, World world, EntityPlayer Player,
    	    EnumHand hand)
        {
   	// Runs only when field_72995_K is false. SUCCESS is returned either way.
   	if (!world.field_72995_K)
   	    {
   		//open a gui the open the generic Inventory
   	       if (!Player.func_70093_af()) {
   		// GUI id 0, while ItemMagicQuiver uses 1. The int cast truncates the coordinates toward
   		// zero.
   		Player.openGui(Initial.instance, 0, world, (int) Player.field_70165_t,
   				(int) Player.field_70163_u, (int) Player.field_70161_v);
   	       } 
   	       else
   	       { 	
   		   //shift add there save function
   		   saveArrowfromInventory(Player.func_184586_b(hand), world, Player);
   	       }
   	    }
   	// Returns the stack now in the hand, not the stack argument.
   	return new ActionResult<ItemStack>(EnumActionResult.SUCCESS, Player.func_184586_b(hand));
        }
    
    
    //This function searchs for arrows in the player's inventory and puts them into the generic.
    private void saveArrowfromInventory(ItemStack quiver, World world, EntityPlayer player) {
	//give the Quiver inventory for control to add arrows into itemStack and destroying the ItemStrack in the playerInventory 
	ContainerQuiver containerQuiver = new ContainerQuiver(player,quiver);
	ItemStack[] invplayer = player.field_71071_by.field_70462_a;// get the Inventorycontent
	
	//go threw the playerInventory 
	for (int slot = 0; slot < player.field_71071_by.field_70462_a.length; slot++) {
	    // Empty slots here are null, so the type check must come after this test.
	    if (invplayer[slot] != null)
		//get the ItemStacks that is and instance of a arrow
		if (invplayer[slot].func_77973_b() instanceof ItemArrow) {
		    int invSlot = slot;
		    //to map the slot to container inventory
		    if (invSlot <= 8) {//from 0-8 => 36-44
			invSlot += 36;
		    } 
		    //container handle putting the ItemStack to the container and remove in the player inventory
		    containerQuiver.func_82846_b(player, invSlot);
		}

	}
	//firing the onGuiClose-Event to save the new Inventory
	containerQuiver.func_75134_a(player);
    }
    
    @Override
    public void func_77622_d(ItemStack itemStack, World worldIn, EntityPlayer playerIn)
    {
	// Every new quiver gets an empty tag, so the tooltip shows just the heading until slots are
	// saved.
	itemStack.func_77982_d(new NBTTagCompound());
    }

    @SideOnly(Side.CLIENT)
    @Override
    //display the inventory in the quiver.
    public void func_77624_a(ItemStack stack, EntityPlayer playerIn, List<String> tooltip, boolean advanced) {
	super.func_77624_a(stack, playerIn, tooltip, advanced);
	//load the string " Inventory:" from the langfile
	String inventory = I18n.func_74838_a("tooltips.inventory");
	HashMap<String, Integer> storeArrow = new HashMap<String, Integer>();//store a map for Stingdepiction and Counter
	Vector<ItemStack> storeArrowItem = new Vector<ItemStack>();//list of the differents ItemStacks

	if (stack.func_77978_p() != null)//check if there are someting in ItemStacks
	{//get the NBTTags with ArraoyItem 
	    // A tag with no ItemInventory list yields an empty list, so only the heading line is
	    // added.
	    NBTTagList items = stack.func_77978_p().func_150295_c("ItemInventory", 10); //10- ID of NBTTagCompound
	    for (int i = 0; i < items.func_74745_c(); i++)//Go threw the Taglist
	    {
		NBTTagCompound item = items.func_150305_b(i);
		byte slot = item.func_74771_c("Slot");
		// Slots outside 0-8 are left out of the listing.
		if (slot >= 0 && slot < inventorySize) // Check if the slot is between 0 Index
		{
		    ItemStack inSlot = ItemStack.func_77949_a(item);//put the content in to the inSlot Itemstack
		    if(inSlot != null)// Check if Slot is not empty
		    {
			// Counts are summed per display name, so distinct stacks with the same name merge. For
			// example, 16 plus 5 shows "21x" and the name.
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
	    // Order follows each name's first appearance in the list.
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
