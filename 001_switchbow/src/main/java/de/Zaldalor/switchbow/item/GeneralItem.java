package de.Zaldalor.switchbow.item;

import net.minecraft.item.Item;
import net.minecraftforge.fml.common.registry.GameRegistry;

//this is a standard Item, this Item with follow part can be add to extand Function for better use. 
public class GeneralItem extends Item {
    
     /**
      * The item registers itself during construction, so each Name must be unused and each
      * instance built only once.
      */
     public GeneralItem(String Name){
	 	this.setRegistryName(Name);
	 	GameRegistry.register(this);//registry the Item to the game
	 	this.func_77655_b(Name);// set Unlocalizedname 	
     }
}
