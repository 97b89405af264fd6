/*
 * Declares AutoConfig settings stored under the name "template-mod", the same id ModItems uses:
 * four boolean switches, each defaulting to true and shown with a tooltip in the config screen.
 */
package com.example.config;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.annotation.ConfigEntry;

@Config(name = "template-mod")
public class ModConfig implements ConfigData {
    
    @ConfigEntry.Gui.Tooltip
    public boolean isUltraLowMode = true;
    
    @ConfigEntry.Gui.Tooltip
    public boolean disableParticles = true;
    
    @ConfigEntry.Gui.Tooltip
    public boolean disableSkyAndClouds = true;
    
    @ConfigEntry.Gui.Tooltip
    public boolean disableEntities = true;
}
