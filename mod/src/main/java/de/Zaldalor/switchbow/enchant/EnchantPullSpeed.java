/*
 * Defines a rare main-hand enchantment of the bow category, registered as switchbow:pullspeed,
 * that only ItemInit.SwitchBow accepts at the enchanting table.
 */
package de.Zaldalor.switchbow.enchant;

import de.Zaldalor.switchbow.Config.EnchantmentConfig;
import de.Zaldalor.switchbow.ItemInit;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public class EnchantPullSpeed extends Enchantment {

	public EnchantPullSpeed() {
		super(Enchantment.Rarity.RARE, EnchantmentType.BOW, new EquipmentSlotType[] { EquipmentSlotType.MAINHAND });
		setRegistryName(new ResourceLocation("switchbow", "pullspeed"));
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
		// Reads enchantPullingSpeedMax on each call, so the result follows the value
		// EnchantmentConfig currently holds.
		return EnchantmentConfig.enchantPullingSpeedMax.getInteger();
	}
   	
   	@Override
   	public boolean canApplyAtEnchantingTable(ItemStack stack)
   	{
   		// Checks ItemInit.SwitchBow, not the crossbow that EnchantCooldownReduce checks, so any
   		// other item returns false.
   		if(stack.func_77973_b() == ItemInit.SwitchBow)
   			return true;
   		return false;
   	}
}
