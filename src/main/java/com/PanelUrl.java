/*
 * Holds one static, reassignable base address string that other classes prepend.
 */
package com;

public class PanelUrl {
	
	
	public static String _panelUrl = "https://panel.example/IBOADS/unitv2/api/";
}
