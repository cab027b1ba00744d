/*
 * Nine-slot inventory whose contents live in the NBT tag of an item stack. The constructor loads
 * the slots from the stack's "ItemInventory" list, and each change that goes through the change
 * notification writes all non-empty slots back into that tag, so after such a change the tag
 * matches the slots. The slots are held in this class's own array, which the overridden accessors
 * read and write instead of the superclass storage.
 */
package de.Zaldalor.switchbow.gui;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventoryChangedListener;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.text.ITextComponent;

public class InventoryItems extends InventoryBasic
{
    private static String name = "Inventory Item";
    private static final int slotsCount = 9;
    /**
     * Index i holds the stack in slot i, or null when that slot is empty.
     */
    private ItemStack[] inventory = new ItemStack[slotsCount];
    private List<IInventoryChangedListener> changeListeners;
    /**
     * The stack whose tag is read at construction and rewritten on each change.
     */
    private final ItemStack invItem;

    public InventoryItems(ItemStack stack)
    {
        super(name, name.length() > 0, slotsCount);
        this.invItem = stack;
        // Gives a stack with no tag an empty compound, so the read below finds no list and leaves
        // every slot empty, and later writes have a tag to fill. The stack must not be null,
        // because its tag is read regardless.
        if (stack != null && !stack.func_77942_o())
        {
            stack.func_77982_d(new NBTTagCompound());
        }
        readFromNBT(stack.func_77978_p());
    }

    public String func_70005_c_()
    {
        return this.name;
    }

    @Override
    public boolean func_145818_k_()
    {
        return this.name.length() > 0;
    }

    @Override
    public ITextComponent func_145748_c_()
    {
        return null;
    }

    @Override
    public int func_70302_i_()
    {
        return slotsCount;
    }

    @Override
    public ItemStack func_70301_a(int index)
    {
        return inventory[index];
    }

    @Override
    public ItemStack func_70298_a(int index, int count)
    {
        // Only a non-null result counts as a change and causes the tag to be rewritten.
        ItemStack itemstack = ItemStackHelper.func_188382_a(this.inventory, index, count);

        if (itemstack != null)
        {
            this.func_70296_d();
        }

        return itemstack;
    }

    @Override
    public ItemStack func_70304_b(int index)
    {
        // Takes out the whole stack without the change notification, so the item tag still lists
        // it until a later change rewrites it.
        ItemStack itemstack = this.inventory[index];

        if (itemstack == null)
        {
            return null;
        }
        else
        {
            this.inventory[index] = null;
            return itemstack;
        }
    }

    @Override
    public void func_70299_a(int index, ItemStack stack)
    {
        this.inventory[index] = stack;

        // Clamps the passed stack itself: a stack of 80 is cut to 64 in place.
        if (stack != null && stack.field_77994_a > this.func_70297_j_())
        {
            stack.field_77994_a = this.func_70297_j_();
        }

        this.func_70296_d();
    }

    @Override
    public int func_70297_j_()
    {
        return 64;
    }

    @Override
    public void func_70296_d()
    {
        // Listeners are told when changeListeners is non-null; the item tag is always rewritten.
        if (this.changeListeners != null)
        {
            for (int i = 0; i < this.changeListeners.size(); ++i)
            {
                this.changeListeners.get(i).func_76316_a(this);
            }
        }
        writeToNBT(invItem.func_77978_p());
    }

    @Override
    public boolean func_70300_a(EntityPlayer player)
    {
        return true;
    }

    @Override
    public void func_174889_b(EntityPlayer player){}

    @Override
    public void func_174886_c(EntityPlayer player){}

    @Override
    public boolean func_94041_b(int index, ItemStack stack){
        return true;
    }

    @Override
    public int func_174887_a_(int id){
        return 0;
    }

    @Override
    public void func_174885_b(int id, int value){}

    @Override
    public int func_174890_g(){
        return 0;
    }

    @Override
    public void func_174888_l()
    {
        // Empties the array without rewriting the tag, so the stack keeps its old contents until
        // the next change.
        for (int i = 0; i < this.inventory.length; ++i)
        {
            this.inventory[i] = null;
        }
    }
    
    public void writeToNBT(NBTTagCompound tagcompound)
    {
    	NBTTagList items = new NBTTagList();
    	
        // Empty slots are left out, and each entry records its index under "Slot", so gaps between
        // items survive a write and a later read.
        for(int i=0;i<func_70302_i_();i++)
        {
        	if(func_70301_a(i)!=null)
        	{
        		NBTTagCompound item = new NBTTagCompound();
        		item.func_74768_a("Slot", i);
        		func_70301_a(i).func_77955_b(item);
        		items.func_74742_a(item);
        	}
        }
      
        tagcompound.func_74782_a("ItemInventory", items);
        }

    public void readFromNBT(NBTTagCompound nbtTagCompound)
    {
    	// Type 10 asks for a list of compound tags; when the key is missing the list is empty.
    	NBTTagList items = nbtTagCompound.func_150295_c("ItemInventory", 10);
        for(int i = 0; i < items.func_74745_c(); ++i)
        {
        	NBTTagCompound item = items.func_150305_b(i);
        	byte slot = item.func_74771_c("Slot");
        	// Entries with an index outside 0 to 8 are skipped, and slots with no entry keep what
        	// they held.
        	if(slot>=0&&slot<func_70302_i_())
        	{
        		inventory[slot]= ItemStack.func_77949_a(item);
        	}
        }
    }

}
