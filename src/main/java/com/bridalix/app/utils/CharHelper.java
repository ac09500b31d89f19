/*
 * Decodes a char array by shifting each char right by the bit count in by, optionally parsing the
 * result as an int.
 */
package com.bridalix.app.utils;

public class CharHelper{
	
	public static final int by = 2;
	
	/**
	 * Overwrites the passed array in place before building the String.
	 */
	public static final String getStrChars(char[] cs){
		for (int i = 0; i < cs.length; i++) {
			cs[i] = getChar(cs[i]);
		}
		return new String(cs);
	}
	
	
	public static final int getIntChar(char[] cs){
		return Integer.parseInt(getStrChars(cs));
	}
	
	
	private static char getChar(int value){
		return (char)(value >> by);
	}
}
