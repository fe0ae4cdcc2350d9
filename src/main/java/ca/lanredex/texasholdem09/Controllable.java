package ca.lanredex.texasholdem09;

import ca.lanredex.flight.Component;
import ca.lanredex.flight.Viewport;

/**
 * A Viewport that forwards its message and timer callbacks to a BaseController set through
 * SetController. The controller must be set before either callback arrives, since the calls go
 * straight through and a null controller throws a NullPointerException.
 */
public class Controllable extends Viewport
{

	/**
	 * Public Members
	 */
	public BaseController mController;

	/**
	 * Public Methods
	 */
	// Destructor
	public void destruct()
	{
	}

	public void SetController(BaseController inController)
	{
		mController = inController;
	}

	// forwarded to the controller
	public boolean OnMsg(Component	inWidget, int inMessage, int inAddInfo)
	{
		// Returns the controller's result, so whether the message counts as handled is decided
		// there.
		return mController.OnMsg(inWidget, inMessage, inAddInfo);
	}

	public void OnTime(int inCurTime, int inDeltaTime)
	{
		mController.OnTime(inCurTime, inDeltaTime);
	}

	/**
	 * Builds an array of the given size, each slot holding a new Controllable with no controller
	 * yet; the overloads below do the same for two and three dimensions.
	 */
	public static Controllable[] InstArrayControllable(int size)
	{
		Controllable[] ao = new Controllable[size];
		for (int i = 0; i < size; i++)
		{
			ao[i] = new Controllable();
		}
		return ao;
	}

	public static Controllable[][] InstArrayControllable(int size1, int size2)
	{
		Controllable[][] ao = new Controllable[size1][];
		for (int i = 0; i < size1; i++)
		{
			ao[i] = new Controllable[size2];
			for (int j = 0; j < size2; j++)
			{
				ao[i][j] = new Controllable();
			}
		}
		return ao;
	}

	public static Controllable[][][] InstArrayControllable(int size1, int size2, int size3)
	{
		Controllable[][][] ao = new Controllable[size1][][];
		for (int i = 0; i < size1; i++)
		{
			ao[i] = new Controllable[size2][];
			for (int j = 0; j < size2; j++)
			{
				ao[i][j] = new Controllable[size3];
				for (int k = 0; k < size3; k++)
				{
					ao[i][j][k] = new Controllable();
				}
			}
		}
		return ao;
	}

}
