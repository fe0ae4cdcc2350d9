/*
 * Creates the application object through NewFlightApp and offers helpers that build one-, two- and
 * three-dimensional ApplicationStarter arrays. In those arrays every slot holds its own new
 * instance rather than the null that Java array creation leaves.
 */
package ca.lanredex.flight;

import ca.lanredex.texasholdem09.GameApp;

public class ApplicationStarter {

	/**
	 * Returns a new GameApp typed as FlApplication, so each call yields a separate application
	 * object.
	 */
	public static FlApplication NewFlightApp() { return new GameApp(); }

	public static ApplicationStarter[] InstArrayApplicationStarter(int nSize){
		ApplicationStarter[] o = new ApplicationStarter[nSize];
		for(int i=0;i<nSize;i++) o[i]=new ApplicationStarter();
		return o;
	}

	public static ApplicationStarter[][] InstArrayApplicationStarter(int nSize1,int nSize2){
		ApplicationStarter[][] o = new ApplicationStarter[nSize1][];
		for(int i=0;i<nSize1;i++){
			o[i]=new ApplicationStarter[nSize2];
			for(int j=0;j<nSize2;j++) o[i][j]=new ApplicationStarter();
		}
		return o;
	}
	public static ApplicationStarter[][][] InstArrayApplicationStarter(int nSize1,int nSize2,int nSize3){
		ApplicationStarter[][][] o = new ApplicationStarter[nSize1][][];
		for(int i=0;i<nSize1;i++){
			o[i]=new ApplicationStarter[nSize2][];
			for(int j=0;j<nSize2;j++){
				o[i][j]=new ApplicationStarter[nSize3];
				for(int k=0;k<nSize3;k++) o[i][j][k]=new ApplicationStarter();
			}
		}
		return o;
	}
}
