package de.Zaldalor.switchbow.item;

import net.minecraft.item.Item;
import de.Zaldalor.switchbow.Initial;

//this is a standard Item, this Item with follow part can be add to extand Function for better use. 
public class GeneralItem extends Item {
    
     /**
      * ItemInit.registerItems registers the item under Name, so each Name must be unused and each
      * instance built only once.
      */
     public GeneralItem(String Name){
	 	super(new Item.Properties().func_200916_a(Initial.GroupSwitchBow));
	 	this.setRegistryName(Name);
     }
}
