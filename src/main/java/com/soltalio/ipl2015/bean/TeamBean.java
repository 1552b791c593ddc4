/*
 * Declares a class that has no fields or methods.
 */
package com.soltalio.ipl2015.bean;

public class TeamBean {
	
}
