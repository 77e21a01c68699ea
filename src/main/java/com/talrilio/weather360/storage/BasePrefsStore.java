package com.talrilio.weather360.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;

/**
 * Maps an object's public fields to SharedPreferences keys of the same name. A subclass must set
 * objectClass before loadObject is called.
 */
public abstract class BasePrefsStore {
	private static final String TAG = BasePrefsStore.class.getSimpleName();
	
	private Context context;
	private String prefsName;
	protected Class<?> objectClass;
	private final boolean debug;
	
	public BasePrefsStore(Context context, String prefsName, boolean debug) {
		this.context = context;
		this.prefsName = prefsName;
		this.debug = debug;
	}
	
	/*<INFO>
				Load the object from the given SharedPreferences using reflection.<br><br>
				
				<b>IMPORTANT:</b><br>
				The attributes of the object that will be loaded from the SharedPreferences need to be 'public'. 
				The name and type of the attributes have to match the keys and value types of the SharedPreferences. <br> 
				Attributes of types that SharedPreferences cannot hold are skipped.
			</INFO>*/

	public Object loadObject() {
		SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		
		Object returnObject = null;
		
		//create an empty object
		try {
			// objectClass needs a public no-argument constructor. Its field initial values become
			// the defaults for keys that are not stored.
			returnObject = objectClass.getConstructor().newInstance();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		
		//get the fields
		Field [] attributes = objectClass.getFields();
		// getFields returns inherited and public static fields too, so public static fields of a
		// matching type are also read and written.
		for (Field f : attributes) {
			// Types are matched by simple name, so only boolean, float, int, long and String are
			// handled. Boxed types such as Integer and arrays such as int[] take the skip branch.
			String type = f.getType().getSimpleName();
			String name = f.getName();
			try {
				if (type.equals(boolean.class.getSimpleName())) {
					// The field's current value is the fallback, so a missing key leaves the
					// constructor default in place.
					f.setBoolean(returnObject, prefs.getBoolean(name, f.getBoolean(returnObject)));
				} else if (type.equals(float.class.getSimpleName())) {
					f.setFloat(returnObject, prefs.getFloat(name, f.getFloat(returnObject)));
				} else if (type.equals(int.class.getSimpleName())) {
					f.setInt(returnObject, prefs.getInt(name, f.getInt(returnObject)));
				} else if (type.equals(long.class.getSimpleName())) {
					f.setLong(returnObject, prefs.getLong(name, f.getLong(returnObject)));
				} else if (type.equals(String.class.getSimpleName())) {
					f.set(returnObject, prefs.getString(name, (String)f.get(returnObject)));
				} else {
					//types not supported by SharedPreferences are skipped
					if (debug) {
						Log.i(TAG, "Skip loading field '"+name+"'. Cannot load '"+type+"' from SharedPreferences.");
					}
				}
				if (debug) {
					Log.i(TAG, "get "+type+" "+name+" == "+f.get(returnObject));
				}
			} catch (IllegalAccessException e) {
				e.printStackTrace();
				// Any access failure aborts the whole load and returns null, not a partly filled
				// object.
				return null;
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
				return null;
			}
		}
		
		if (debug) {
			Log.i(TAG, "---------------------------------");
		}
		
		return returnObject;
	}
	
	/*<INFO>
				Store the object to the SharedPreferences using reflection.<br><br>
				
				<b>IMPORTANT:</b><br>
				The attributes of the object that will be stored to the SharedPreferences need to be 'public'. 
				The name and type of the attributes will need to match the keys and value types in the SharedPreferences.
			</INFO>*/
	
	public boolean saveObject (Object object) {
		SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
		
		// Uses the argument's own class, not objectClass, so any object's public fields can be
		// saved.
		Field [] attributes = object.getClass().getFields();
		
		for (Field f : attributes) {
			String type = f.getType().getSimpleName();
			String name = f.getName();
			try {
				if (debug) {
					Log.i(TAG, "set "+type+" "+name+" = "+f.get(object));
				}
				if (type.equals(boolean.class.getSimpleName())) {
					editor.putBoolean(name, f.getBoolean(object));
				} else if (type.equals(float.class.getSimpleName())) {
					editor.putFloat(name, f.getFloat(object));
				} else if (type.equals(int.class.getSimpleName())) {
					editor.putInt(name, f.getInt(object));
				} else if (type.equals(long.class.getSimpleName())) {
					editor.putLong(name, f.getLong(object));
				} else if (type.equals(String.class.getSimpleName())) {
					// A null String is passed to putString, which removes the key. Loading then
					// falls back to the field's default.
					editor.putString(name, (String)f.get(object));
				} else {
					//types not supported by SharedPreferences are skipped
					if (debug) {
						Log.i(TAG, "Skip storing field '"+name+"'. Cannot store '"+type+"' type into SharedPreferences.");
					}
				}
			} catch (IllegalAccessException e) {
				e.printStackTrace();
				// Returns before commit, so nothing from this call reaches disk.
				return false;
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
				return false;
			}
		}
		
		if (debug) {
			Log.i(TAG, "---------------------------------");
		}
		
		// commit writes synchronously and returns whether the write succeeded.
		return editor.commit();
	}
	
}
