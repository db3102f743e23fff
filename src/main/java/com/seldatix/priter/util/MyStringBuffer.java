/*
 * Array-backed growable list of strings: append fills slots in order and doubles the capacity when
 * the array is full, and toArray copies out the filled part.
 */
package com.seldatix.priter.util;

public class MyStringBuffer {
	
	private static final int defaultSize = 5;
	private String[] buf = null;
	private int cur = 0;
	
	public MyStringBuffer(){
		assign(defaultSize);
	}
	
	public MyStringBuffer(int size){
		assign(size);
	}
	
	private void assign(int size){
		buf = new String[size];
	}
	
	public int getSize(){
		return cur;
	}
	
	public void append(String s){
		if (cur == buf.length){
			increaseSize();
		}
		
		// cur is both the next free slot and the count getSize returns; with the default capacity
		// of 5, the sixth append first doubles the array to 10.
		buf[cur++] = s;
	}

	public void append(String[] s){
		for (int i=0, j=s.length; i<j; i++){
			append(s[i]);
		}
	}
	
	public int getCapacity(){
		return buf.length;
	}
	
	public String getAt(int i) {
		return buf[i];
	}
	
	public void setAt(int index, String value){
		buf[index] = value;
	}
	
	public String[] toArray(){
		// An empty buffer gives null, not an empty array.
		if (cur == 0) return null;
		String[] array = new String[cur];
		for (int i=0; i<cur; i++){
			array[i] = buf[i];
		}
		return array;
	}
	
	public void clear(){
		cur = 0;
	}

	private void increaseSize(){
		// The max turns a capacity of 0 into 1 instead of leaving it at 0.
		String[] temp = new String[Math.max(buf.length * 2, 1)];
		for (int i=0; i<buf.length; i++){
			temp[i] = buf[i];
		}
		buf = temp;
	}
}
