/*
 * Holds one int constant, named only _ID, with value 0.
 */
package ca.lanredex.fuser;

public class RSRC_pkgLastPackage {
	public static final int _ID = 0;
};
