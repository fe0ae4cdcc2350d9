/*
 * Provides one lazily created shared BlGlobal through GetInstance, stored in
 * FrameworkGlobals.mBlGlobal, plus helpers that build arrays of separate instances. The object
 * itself carries no fields or behaviour.
 */
package ca.lanredex.flight;

/*
 *  BlGlobal is a framework wide object whose single instance is held by FrameworkGlobals.
 */
public class BlGlobal
{
    public BlGlobal()
    {
        
    }
    
    public void destruct()
    {
        
    }
    
    public static BlGlobal GetInstance()
    {
        FrameworkGlobals theFrameworkGlobals = FrameworkGlobals.GetInstance();
        // The first call finds the field null and creates the object. Later calls return that same
        // object for as long as the field holds it.
        if(theFrameworkGlobals.mBlGlobal == null)
        {
            theFrameworkGlobals.mBlGlobal = new BlGlobal();
        }
        return theFrameworkGlobals.mBlGlobal;
    }
    
    public BlGlobal(BlGlobal global)
    {
        
    }
    
    public static BlGlobal[] InstArrayBlGlobal(int nbElement)
    {
        // These arrays hold new instances, not the one returned by GetInstance.
        BlGlobal[] aOutArray = new BlGlobal[nbElement];
        for (int i = 0; i < nbElement; ++i)
        {
            aOutArray[i] = new BlGlobal();
        }
        return aOutArray;
    }

    public static BlGlobal[][] InstArrayBlGlobal(int nbElement, int nbElement2)
    {
        BlGlobal[][] aOutArray = new BlGlobal[nbElement][];
        for (int i = 0; i < nbElement; ++i)
        {
            aOutArray[i] = InstArrayBlGlobal(nbElement2);
        }
        return aOutArray;
    }

    public static BlGlobal[][][] InstArrayBlGlobal(int nbElement, int nbElement2, int nbElement3)
    {
        BlGlobal[][][] aOutArray = new BlGlobal[nbElement][][];
        for (int i = 0; i < nbElement; ++i)
        {
            aOutArray[i] = InstArrayBlGlobal(nbElement2, nbElement3);
        }
        return aOutArray;
    }
}
