/*
 * Wraps one YamlConfiguration bound to one file on disk. The path constructor loads the file only
 * if it already exists. Getters read from the in-memory copy, while every mutating helper saves
 * the whole configuration back to the file straight after changing it. Load and save errors are
 * printed and swallowed rather than thrown.
 */
package ru.em.aslrb.utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;
import java.util.Random;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.configuration.file.YamlConfigurationOptions;
import org.bukkit.inventory.ItemStack;

public class ConfigFile {
	
	private File file = null;
	/**
	 * In-memory copy of the file; empty until a load succeeds.
	 */
	private YamlConfiguration yaml = new YamlConfiguration();
	
	/**
	 * The path is resolved against the working directory; if the file is missing, nothing is read
	 * and the caller must call load() later.
	 */
	public ConfigFile(String path) {
		file = new File(path);
		if (exists()) {
			load();
		}
	}
	
	private ConfigFile(File path) {
		file = path;
		if (exists()) {
			load();
		}
	}
	
	private void saveToFile() {
	    try {
	        yaml.save(file);
	    } catch (IOException e) {
	        e.printStackTrace();
	    }
	}
	
	/**
	 * A failure to create the file is silently ignored.
	 */
	private void createFileIfMissing() {
	    if(!file.exists()) {
	        try {
	            file.createNewFile();
	        } catch (IOException ignored) {}
	    }
	}
	
	/**
	 * Because errors are only printed, callers cannot tell a failed load from a successful one.
	 */
	public final void load() {
		try {
			yaml.load(file);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (InvalidConfigurationException e) {
			e.printStackTrace();
		}
	}
	
	private void writeFile() {
		try {
			yaml.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	private void deleteFile() {
		try {
			// The boolean result is discarded, so a failed delete goes unreported.
			file.delete();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private File getFile() {
		return file;
	}
	
	private int getInt(String path) {
		return yaml.getInt(path);
	}
	
	/**
	 * Writes before reading, so pending in-memory changes reach the file and then come back from
	 * it.
	 */
	private void reload() {
		writeFile();
		load();
	}
	
	public final String getString(String path) {
		return yaml.getString(path);
	}
	
	private Object get(String path) {
		return yaml.get(path);
	}
	
	public final boolean getBoolean(String path) {
		return yaml.getBoolean(path);
	}
	
	/**
	 * Only writes when the path has no value; an existing value is never replaced.
	 */
	private void setIfAbsent(String path, Object value) {
		if (!contains(path)) {
			set(path, value);
			writeFile();
		}
	}
	
	private void addToStringList(String path, String value) {
		List<String> newList = yaml.getStringList(path);
		newList.add(value);
		writeFile();
	}
	
	private void removeFromStringList(String path, String value) {
		List<String> newList = yaml.getStringList(path);
		newList.remove(value);
		writeFile();
	}

	private List getStringList(String path) {
		return yaml.getStringList(path);
	}
	
	private void addToIntList(String path, int value) {
		List<Integer> newList = yaml.getIntegerList(path);
		newList.add(value);
		writeFile();
	}
	
	private void removeFromIntList(String path, int value) {
		List<Integer> newList = yaml.getIntegerList(path);
		newList.remove(value);
		writeFile();
	}
	
	private List getIntList(String path) {
		return yaml.getIntegerList(path);
	}
	
	private void replaceList(String path, List list) {
		yaml.set(path, list);
		writeFile();
	}
	
	private void assignList(String path, List list) {
		yaml.set(path, list);
		writeFile();
	}
	
	private void remove(String path) {
		set(path, null);
		writeFile();
	}
	
	private boolean contains(String path) {
		return yaml.contains(path);
	}
	
	public final double getDouble(String path) {
		return yaml.getDouble(path);
	}
	
	private void set(String path, Object value) {
		yaml.set(path, value);
		writeFile();
	}
	
	private ConfigurationSection getSection(String path) {
		return yaml.getConfigurationSection(path);
	}
	
	private void createSection(String path) {
		yaml.createSection(path);
		writeFile();
	}
	
	/**
	 * A missing path reads as 0, so incrementing it stores 1.
	 */
	private void increment(String path) {
		yaml.set(path, getInt(path) + 1);
		writeFile();
	}
	
	private void decrement(String path) {
		yaml.set(path, getInt(path) - 1);
		writeFile();
	}
	
	/**
	 * Plain int arithmetic: 3 increased by 5 stores 8; a sum past Integer.MAX_VALUE wraps
	 * negative.
	 */
	private void increaseBy(String path, int value) {
		yaml.set(path, getInt(path) + value);
		writeFile();
	}
	
	private void decreaseBy(String path, int value) {
		yaml.set(path, getInt(path) - value);
		writeFile();
	}
	
	private YamlConfigurationOptions getOptions() {
		return yaml.options();
	}
	
	/**
	 * Checks the file on disk at call time, not whether it has been loaded.
	 */
	public final boolean exists() {
		if (file.exists()) {
			return true;
		} else {
			return false;
		}
	}
	
	private ItemStack getItemStack(String path) {
		return yaml.getItemStack(path);
	}
	
	private static int randomInt(int min, int max) {
		if (min >= max) {
			throw new IllegalArgumentException("Max must be greater than min");
		}
		// Both bounds are inclusive: min 2, max 5 gives nextInt(4), which returns 0 to 3, plus 2,
		// so 2 to 5.
		return new Random().nextInt((max - min) + 1) + min;
	}
	
	public static double randomDouble(double min, double max) {
		if (min >= max) {
			throw new IllegalArgumentException("Max must be greater than min");
		}
		// Result lies in [min, max): min 1.0, max 3.0 and nextDouble 0.5 give 2.0.
		return min + (max - min) * new Random().nextDouble();
	}
	
	/**
	 * Leaves file null and the configuration empty; nothing is loaded.
	 */
	public ConfigFile() {
	}
}
