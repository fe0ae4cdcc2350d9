/*
 * Carries two byte type-id constants and overloaded factories that build arrays of one, two or
 * three dimensions. The factories fill each slot with a new, independent instance. The class has
 * no instance fields, so those objects hold no data.
 */
package ca.lanredex.flight;

public class TypeIDOfType_MidiSound
{

	// Instance creation
	public static TypeIDOfType_MidiSound[] InstArrayTypeIDOfType_MidiSound(final int count)
	{
		TypeIDOfType_MidiSound[] pElements = new TypeIDOfType_MidiSound[count];
		for (int i = 0; i < count; ++i)
		{
			pElements[i] = new TypeIDOfType_MidiSound();
		}
		return pElements;
	}
	
	public static TypeIDOfType_MidiSound[][] InstArrayTypeIDOfType_MidiSound(final int count1, final int count2)
	{
		// Each row is created separately and then filled, giving a rectangular array of count1 x
		// count2 distinct objects. For example, 4 x 5 gives 20 objects.
		TypeIDOfType_MidiSound[][] pElements = new TypeIDOfType_MidiSound[count1][];
		for (int i = 0; i < count1; ++i)
		{
			pElements[i] = new TypeIDOfType_MidiSound[count2];
			for (int j = 0; j < count2; ++j)
			{
				pElements[i][j] = new TypeIDOfType_MidiSound();
			}
		}
		return pElements;
	}
	
	public static TypeIDOfType_MidiSound[][][] InstArrayTypeIDOfType_MidiSound(final int count1, final int count2, final int count3)
	{
		TypeIDOfType_MidiSound[][][] pElements = new TypeIDOfType_MidiSound[count1][][];
		for (int i = 0; i < count1; ++i)
		{
			pElements[i] = new TypeIDOfType_MidiSound[count2][];
			for (int j = 0; j < count2; ++j)
			{
				pElements[i][j] = new TypeIDOfType_MidiSound[count3];
				for (int k = 0; k < count3; ++k)
				{
					pElements[i][j][k] = new TypeIDOfType_MidiSound();
				}
			}
		}
		return pElements;
	}

	/**
	 * Both constants hold 58. As constant expressions they are inlined into calling classes, so
	 * those classes must be recompiled if this changes.
	 */
	public static final byte		midiSoundTypeId = 58;
	public static final byte		midiSoundTypeIdAlt = 58;
}
