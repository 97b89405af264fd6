// Stand-in for Cloth Config's ConfigData (marks a config class).
package me.shedaniel.autoconfig;

public interface ConfigData {}
