package ca.lanredex.flight;

public class FlURL
{
	public FlString mURI = new FlString();
	public FlString mProtocol = new FlString();
	public FlString mPort = new FlString();
	public FlString mAddress = new FlString();

	public FlURL()
	{
	}
	
	public FlURL( FlString newURL )
	{
		FlString url = newURL;
	
		// Parsing the newURL.
		int columnIndex = url.FindChar((byte)':');
		int currentIndex = 0;
		if( columnIndex != -1 )
		{
			// Protocol.
			if( url.GetCharAt( columnIndex + 1 ) == (byte)'/' )
			{
				mProtocol.Assign( new FlString( url, 0, columnIndex ) );
				mProtocol.AddAssign( "://" );
				currentIndex = columnIndex + 3;
			}
			else
			{
				// No protocol found, asuming HTTP.
				mProtocol.Assign( "http://" );
				// Starting again at 0 lets text such as "h:80/x" read its first ':' as the port
				// separator.
				currentIndex = 0;
			}
		}
		else
		{
			// No protocol found, asuming HTTP.
			mProtocol.Assign( "http://" );
			currentIndex = 0;
		}
	
		// URI.
		int slashIndex = url.FindChar((byte)'/', currentIndex );
		if( slashIndex == -1 )
			slashIndex = url.GetLength();
	
		// Address and port.
		int portIndex = url.FindChar((byte)':', currentIndex );
		// A ':' at or after the first '/' belongs to the path, not to a port.
		if( ( portIndex == -1 ) || ( portIndex >= slashIndex ) )
		{
			// No port specified, using the protocol's default port.
			if( mProtocol.Equals( new FlString("https://") ) )
				mPort.Assign( new FlString(443) );
			else
				mPort.Assign( new FlString(80) );
		
			mAddress.Assign( new FlString(url, currentIndex, slashIndex - currentIndex ) );
		}
		else
		{
			// Port specified.
			mPort.Assign( new FlString(url, portIndex + 1, slashIndex - ( portIndex + 1 ) ) );
			mAddress.Assign( new FlString(url, currentIndex, portIndex - currentIndex ) );
		}
		// A '/' that is the last character, or no '/' at all, leaves the path as "/".
		if( slashIndex < ( url.GetLength() - 1 ) )
			mURI.Assign( new FlString(url, slashIndex, url.GetLength() - slashIndex ) );
		else
			mURI.Assign( new FlString("/") ); // Assure an URI exists (for HTTP requests).
	}

	/**
	 * New empty fields replace the old ones, so FlString objects handed out earlier by the getters
	 * keep their values.
	 */
	public void destruct()
	{
	    mURI = new FlString();
	    mProtocol = new FlString();
	    mPort = new FlString();
	    mAddress = new FlString();

	}

	/**
	 * Returns the field itself, so editing the result changes this URL.
	 */
	public FlString GetURI()
	{
		return mURI;
	}

	public void SetURI( FlString newURI )
	{
		mURI.Assign( newURI );
	}
	
	public FlString GetProtocol()
	{
		return mProtocol;
	}

	public void SetProtocol( FlString newProtocol )
	{
		mProtocol.Assign( newProtocol );
	}

	public FlString GetPort()
	{
		return mPort;
	}

	public void SetPort( FlString newPort )
	{
		mPort.Assign( newPort );
	}
	
	public FlString GetAddress()
	{
		return mAddress;
	}

	public void SetAddress( FlString newAddress )
	{
		mAddress.Assign( newAddress );
	}
		
	public FlString GetURL()
	{
		FlString url = new FlString();
		url.AddAssign( mProtocol );
		url.AddAssign( mAddress );
		url.AddAssign( ":" );
		url.AddAssign( mPort );
		url.AddAssign( mURI );
		return url;
	}

	/**
	 * Each slot gets a new FlURL with empty fields; the larger overloads do the same for each
	 * element.
	 */
	public static ca.lanredex.flight.FlURL[] InstArrayFlURL( int count )
		{ 
			ca.lanredex.flight.FlURL[] instantiatedArray = new ca.lanredex.flight.FlURL[ count ];
			for( int i = 0; i < count; i++ )
			{
				instantiatedArray[i] = new ca.lanredex.flight.FlURL();
			}
			return instantiatedArray;
		}                     

	public static ca.lanredex.flight.FlURL[][] InstArrayFlURL( int count, int count_y )
	{ 
		ca.lanredex.flight.FlURL[][] instantiatedArray = new ca.lanredex.flight.FlURL[ count ][];
		for( int i = 0; i < count; i++ )
		{
			instantiatedArray[i] = new ca.lanredex.flight.FlURL[ count_y ];
			for( int ii = 0; ii < count_y; ii++ )
			{
				instantiatedArray[i][ii] = new ca.lanredex.flight.FlURL();
			}
		}
		return instantiatedArray;
	}                     


	public static ca.lanredex.flight.FlURL[][][] InstArrayFlURL( int count, int count_y, int count_z )
	{ 
		ca.lanredex.flight.FlURL[][][] instantiatedArray = new ca.lanredex.flight.FlURL[ count ][][];
		for( int i = 0; i < count; i++ )
		{
			instantiatedArray[i] = new ca.lanredex.flight.FlURL[ count_y ][];
			for( int ii = 0; ii < count_y; ii++ )
			{
				instantiatedArray[i][ii] = new ca.lanredex.flight.FlURL[ count_z ];
				for( int iii = 0; iii < count_z; iii++ )
				{
					instantiatedArray[i][ii][iii] = new ca.lanredex.flight.FlURL();
				}
			}
		}
		return instantiatedArray;
	}                     
}
