package de.Zaldalor.switchbow.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;

import de.Zaldalor.switchbow.Config.SwitchBowConfig;

import java.io.IOException;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.util.text.TranslationTextComponent;

public class CommandSwitchBow
{
	public static void register(CommandDispatcher<CommandSource> dispatcher)
	{
		// Only sources that pass the check with level 3 may use this command. The argument name
		// "true/false" must match the name passed to getBool, or the lookup fails.
		dispatcher.register(Commands.func_197057_a("switchbow").requires(source -> {return source.func_197034_c(3);})
				.then(Commands.func_197057_a("spawnFire")
				.then(Commands.func_197056_a("true/false", BoolArgumentType.bool())
				.executes(context -> {return spawnFire(context.getSource(), BoolArgumentType.getBool(context, "true/false"));})))
				.then(Commands.func_197057_a("destroyBlockswithTNTArrow")
				.then(Commands.func_197056_a("true/false", BoolArgumentType.bool())
				.executes(context -> {return destroyBlocks(context.getSource(), BoolArgumentType.getBool(context, "true/false"));})))
				.then(Commands.func_197057_a("teleportDamage")
				.then(Commands.func_197056_a("true/false", BoolArgumentType.bool())
				.executes(context -> {return teleportDamage(context.getSource(), BoolArgumentType.getBool(context, "true/false"));})))
		);
	}
	
	private static int teleportDamage(CommandSource source, boolean bool) {
		// The in-memory value changes before the write. If the write fails, the new value stays
		// active until a restart, and the command reports the error and returns 0.
		SwitchBowConfig.teleportdamage.setBool(bool);
		try {
			SwitchBowConfig.writeConfigSwitchBow();
		} catch (IOException e) {
			e.printStackTrace();
			source.func_197021_a(new TranslationTextComponent("Could not save the config: " + e.getMessage(), new Object[0]));
			return 0;
		}

		source.func_197030_a(new TranslationTextComponent("Damage from Teleporting by Teleport-Arrow to " + bool, new Object[0]), true);
		return 1;
	}

	private static int destroyBlocks(CommandSource source, boolean bool) {
		// Same order as teleportDamage: change the value in memory, persist it, then reply. A
		// failed write leaves the change unsaved but active, and is reported as an error.
		SwitchBowConfig.destroyBlockswithTNTArrow.setBool(bool);
		try {
			SwitchBowConfig.writeConfigSwitchBow();
		} catch (IOException e) {
			e.printStackTrace();
			source.func_197021_a(new TranslationTextComponent("Could not save the config: " + e.getMessage(), new Object[0]));
			return 0;
		}

		source.func_197030_a(new TranslationTextComponent("Destroy Blocks with TNT-Arrow to " + bool, new Object[0]), true);
		return 1;
	}

	private static int spawnFire(CommandSource source, boolean bool)
	{
		// Same order as the other handlers. A write failure is reported as an error and returns
		// 0.
		SwitchBowConfig.spawnFirewithLightning.setBool(bool);
		try {
			SwitchBowConfig.writeConfigSwitchBow();
		} catch (IOException e) {
			e.printStackTrace();
			source.func_197021_a(new TranslationTextComponent("Could not save the config: " + e.getMessage(), new Object[0]));
			return 0;
		}
		
		source.func_197030_a(new TranslationTextComponent("Spawn Fire to " + bool, new Object[0]), true);
		return 1;
	}
}
