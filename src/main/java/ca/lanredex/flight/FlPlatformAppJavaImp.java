/*
 * Static factories that build one-, two- and three-dimensional arrays of FlPlatformAppJavaImp,
 * filling every slot with its own instance from the no-argument constructor. The deeper versions
 * build each row by calling the next shallower one.
 */
package ca.lanredex.flight;

// Platform dependent Application implementation in Java
public class FlPlatformAppJavaImp extends FlPlatformAppImp
{
	public static FlPlatformAppJavaImp[] InstArrayFlPlatformAppJavaImp(int s1) 
	{
		// A negative size throws NegativeArraySizeException, and a size of zero gives an empty
		// array.
		FlPlatformAppJavaImp[] obj = new FlPlatformAppJavaImp[s1];
		for (int i0 = 0; i0 < s1; i0++) 
		{
			obj[i0] = new FlPlatformAppJavaImp();
		}
		return obj;
	}

	public static FlPlatformAppJavaImp[][] InstArrayFlPlatformAppJavaImp(int s1, int s2) 
	{
		FlPlatformAppJavaImp[][] obj = new FlPlatformAppJavaImp[s1][];
		for (int i0 = 0; i0 < s1; i0++) 
		{
			obj[i0] = InstArrayFlPlatformAppJavaImp(s2);
		}
		return obj;
	}

	public static FlPlatformAppJavaImp[][][] InstArrayFlPlatformAppJavaImp(int s1, int s2, int s3) 
	{
		FlPlatformAppJavaImp[][][] obj = new FlPlatformAppJavaImp[s1][][];
		for (int i0 = 0; i0 < s1; i0++) 
		{
			obj[i0] = InstArrayFlPlatformAppJavaImp(s2, s3);
		}
		return obj;
	}
}
