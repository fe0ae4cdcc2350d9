/*
 * Holds packages waiting for a deferred load and works on them from the front.
 * InsertPackageInQueue marks a package as starting, so its first LoadFromQueue seeks to the
 * package data. LoadQueuedPackages loads the head and removes it only once it reports loaded, then
 * goes on to the next. A head that has not finished stays in place, and the loop returns so a
 * later call retries it.
 */
package ca.lanredex.flight;

public class PackageLoader
{
	public PtrArray_Package queue = new PtrArray_Package();

	public void destruct()
	{
	}

	public void LoadQueuedPackages()
	{
		while (!queue.IsEmpty())
		{
			Package p = queue.GetAt(0);
			p.LoadFromQueue();
			if (!p.IsLoaded())
			{
				//we hang on the first entry, until it is done loading
				return;
			}

			queue.Remove(p);
		}
	}

	public void InsertPackageInQueue(Package pPackage)
	{
		// Setting the state first makes IsLoading true, so Unload knows to take the package back
		// out of this queue.
		pPackage.StartLoading();
		queue.Insert(pPackage);
	}

	public void RemovePackageFromQueue(Package pPackage)
	{
		queue.Remove(pPackage);
	}

    public static PackageLoader[] InstArrayPackageLoader(int argQuantity)
    {
        // Each slot holds its own loader.
        PackageLoader retour[] = new PackageLoader[argQuantity];

        for (int argis = 0; argis < argQuantity; argis++)
        {
            retour[argis] = new PackageLoader();
        }

        return retour;
    }

    public static PackageLoader[][]
            InstArrayPackageLoader(int argQuantity1, int argQuantity2)
    {
        PackageLoader retour[][] = new PackageLoader[argQuantity1][];
        
        for (int argis = 0; argis < argQuantity1; argis++)
        {
            retour[argis] = new PackageLoader[argQuantity2];

            for (int justes = 0; justes < argQuantity2; justes++)
            {
                retour[argis][justes] = new PackageLoader();
            }
        }

        return retour;
    }

    public static PackageLoader[][][]
        InstArrayPackageLoader(int argQuantity1, int argQuantity2, int argQuantity3)
    {
        PackageLoader retour[][][] = new PackageLoader[argQuantity1][][];
        
        for (int argis = 0; argis < argQuantity1; argis++)
        {
            retour[argis] = new PackageLoader[argQuantity2][];
            
            for (int justes = 0; justes < argQuantity2; justes++)
            {
                retour[argis][justes] = new PackageLoader[argQuantity3];
                
                for (int parfais = 0; parfais < argQuantity3; parfais++)
                {
                    retour[argis][justes][parfais] = new PackageLoader();
                }
            }
        }
        
        return retour;
    }
}
