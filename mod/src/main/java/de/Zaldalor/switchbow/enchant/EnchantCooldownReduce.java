/*
 * Defines a rare main-hand enchantment of the bow category, registered as
 * switchbow:cooldownreduce, that only ItemInit.SwitchCrossbow accepts at the enchanting table.
 */
package de.Zaldalor.switchbow.enchant;

import de.Zaldalor.switchbow.Config.EnchantmentConfig;
import de.Zaldalor.switchbow.ItemInit;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public class EnchantCooldownReduce extends Enchantment {
	
	public EnchantCooldownReduce() {
		super(Enchantment.Rarity.RARE, EnchantmentType.BOW, new EquipmentSlotType[] { EquipmentSlotType.MAINHAND });
		setRegistryName(new ResourceLocation("switchbow", "cooldownreduce"));
	}
	
	@Override
   	public int func_223551_b(int enchantmentLevel) 
   	{
   		return 60;
   	}
	
   	@Override
   	public int func_77321_a(int level) 
   	{
   		return 10;
   	}
   	
   	@Override
	public int func_77319_d() 
   	{
   		return 1;
   	}
   	
   	@Override
   	public int func_77325_b()
   	{
   		// Read from EnchantmentConfig on every call, so this returns whatever value was loaded,
   		// even one loaded after this object was created.
   		return EnchantmentConfig.enchantreducedCooldownMax.getInteger();
   	}
   	
   	@Override
   	public boolean canApplyAtEnchantingTable(ItemStack stack)
   	{
   		// Compares the item by reference with ItemInit.SwitchCrossbow, so every other item returns
   		// false.
   		if(stack.func_77973_b() == ItemInit.SwitchCrossbow)
   			return true;
   		return false;
   	}
}
