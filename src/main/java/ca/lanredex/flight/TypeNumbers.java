package ca.lanredex.flight;

/**
 * Named byte constants 0 through 126 used as type numbers (Vector2_short uses NBR_39); NBR_127
 * breaks the pattern, as noted on it. The class has no instance state.
 */
public class TypeNumbers
{
    /**
     * The number 0.
     */
    public static final byte NBR_0 = 0x00;
    /** The number 1.   */
    public static final byte NBR_1 = 0x01;
    /** The number 2.   */
    public static final byte NBR_2 = 0x02;
    /** The number 3.   */
    public static final byte NBR_3 = 0x03;
    /** The number 4.   */
    public static final byte NBR_4 = 0x04;
    /** The number 5.   */ 
    public static final byte NBR_5 = 0x05;
    /** The number 6.   */
    public static final byte NBR_6 = 0x06;
    /** The number 7.   */
    public static final byte NBR_7 = 0x07;
    /** The number 8.   */
    public static final byte NBR_8 = 0x08;
    /** The number 9.   */
    public static final byte NBR_9 = 0x09;
    /** The number 10.  */ 
    public static final byte NBR_10 = 0x0A;
    /** The number 11.  */
    public static final byte NBR_11 = 0x0B;
    /** The number 12.  */
    public static final byte NBR_12 = 0x0C;
    /** The number 13.  */
    public static final byte NBR_13 = 0x0D;
    /** The number 14.  */
    public static final byte NBR_14 = 0x0E;
    /** The number 15.  */ 
    public static final byte NBR_15 = 0x0F;
    /** The number 16.  */
    public static final byte NBR_16 = 0x10;
    /** The number 17.  */
    public static final byte NBR_17 = 0x11;
    /** The number 18.  */
    public static final byte NBR_18 = 0x12;
    /** The number 19.  */
    public static final byte NBR_19 = 0x13;
    /** The number 20.  */ 
    public static final byte NBR_20 = 0x14;
    /** The number 21.  */
    public static final byte NBR_21 = 0x15;
    /** The number 22.  */
    public static final byte NBR_22 = 0x16;
    /** The number 23.  */
    public static final byte NBR_23 = 0x17;
    /** The number 24.  */
    public static final byte NBR_24 = 0x18;
    /** The number 25.  */ 
    public static final byte NBR_25 = 0x19;
    /** The number 26.  */
    public static final byte NBR_26 = 0x1A;
    /** The number 27.  */
    public static final byte NBR_27 = 0x1B;
    /** The number 28.  */
    public static final byte NBR_28 = 0x1C;
    /** The number 29.  */
    public static final byte NBR_29 = 0x1D;
    /** The number 30.  */ 
    public static final byte NBR_30 = 0x1E;
    /** The number 31.  */
    public static final byte NBR_31 = 0x1F;
    /** The number 32.  */
    public static final byte NBR_32 = 0x20;
    /** The number 33.  */
    public static final byte NBR_33 = 0x21;
    /** The number 34.  */
    public static final byte NBR_34 = 0x22;
    /** The number 35.  */ 
    public static final byte NBR_35 = 0x23;
    /** The number 36.  */
    public static final byte NBR_36 = 0x24;
    /** The number 37.  */
    public static final byte NBR_37 = 0x25;
    /** The number 38.  */
    public static final byte NBR_38 = 0x26;
    /** The number 39.  */
    public static final byte NBR_39 = 0x27;
    /** The number 40.  */ 
    public static final byte NBR_40 = 0x28;
    /** The number 41.  */
    public static final byte NBR_41 = 0x29;
    /** The number 42.  */
    public static final byte NBR_42 = 0x2A;
    /** The number 43.  */
    public static final byte NBR_43 = 0x2B;
    /** The number 44.  */
    public static final byte NBR_44 = 0x2C;
    /** The number 45.  */ 
    public static final byte NBR_45 = 0x2D;
    /** The number 46.  */
    public static final byte NBR_46 = 0x2E;
    /** The number 47.  */
    public static final byte NBR_47 = 0x2F;
    /** The number 48.  */
    public static final byte NBR_48 = 0x30;
    /** The number 49.  */
    public static final byte NBR_49 = 0x31;
    /** The number 50.  */ 
    public static final byte NBR_50 = 0x32;
    /** The number 51.  */
    public static final byte NBR_51 = 0x33;
    /** The number 52.  */
    public static final byte NBR_52 = 0x34;
    /** The number 53.  */
    public static final byte NBR_53 = 0x35;
    /** The number 54.  */
    public static final byte NBR_54 = 0x36;
    /** The number 55.  */ 
    public static final byte NBR_55 = 0x37;
    /** The number 56.  */
    public static final byte NBR_56 = 0x38;
    /** The number 57.  */
    public static final byte NBR_57 = 0x39;
    /** The number 58.  */
    public static final byte NBR_58 = 0x3A;
    /** The number 59.  */
    public static final byte NBR_59 = 0x3B;
    /** The number 60.  */ 
    public static final byte NBR_60 = 0x3C;
    /** The number 61.  */
    public static final byte NBR_61 = 0x3D;
    /** The number 62.  */
    public static final byte NBR_62 = 0x3E;
    /** The number 63.  */
    public static final byte NBR_63 = 0x3F;
    /** The number 64.  */
    public static final byte NBR_64 = 0x40;
    /** The number 65.  */ 
    public static final byte NBR_65 = 0x41;
    /** The number 66.  */
    public static final byte NBR_66 = 0x42;
    /** The number 67.  */
    public static final byte NBR_67 = 0x43;
    /** The number 68.  */
    public static final byte NBR_68 = 0x44;
    /** The number 69.  */ 
    public static final byte NBR_69 = 0x45;
    /** The number 70.  */
    public static final byte NBR_70 = 0x46;
    /** The number 71.  */
    public static final byte NBR_71 = 0x47;
    /** The number 72.  */
    public static final byte NBR_72 = 0x48;
    /** The number 73.  */
    public static final byte NBR_73 = 0x49;
    /** The number 74.  */ 
    public static final byte NBR_74 = 0x4A;
    /** The number 75.  */
    public static final byte NBR_75 = 0x4B;
    /** The number 76.  */
    public static final byte NBR_76 = 0x4C;
    /** The number 77.  */
    public static final byte NBR_77 = 0x4D;
    /** The number 78.  */
    public static final byte NBR_78 = 0x4E;
    /** The number 79.  */ 
    public static final byte NBR_79 = 0x4F;
    /** The number 80.  */
    public static final byte NBR_80 = 0x50;
        
    /** The number 81.  */
    public static final byte NBR_81 = 0x51;
    /** The number 82.  */
    public static final byte NBR_82 = 0x52;
    /** The number 83.  */
    public static final byte NBR_83 = 0x53;
    /** The number 84.  */ 
    public static final byte NBR_84 = 0x54;
    /** The number 85.  */
    public static final byte NBR_85 = 0x55;
    /** The number 86.  */
    public static final byte NBR_86 = 0x56;
    /** The number 87.  */
    public static final byte NBR_87 = 0x57;
    /** The number 88.  */
    public static final byte NBR_88 = 0x58;
    /** The number 89.  */ 
    public static final byte NBR_89 = 0x59;
    /** The number 90.  */
    public static final byte NBR_90 = 0x5A;
    /** The number 91.  */
    public static final byte NBR_91 = 0x5B;
    /** The number 92.  */
    public static final byte NBR_92 = 0x5C;
    /** The number 93.  */ 
    public static final byte NBR_93 = 0x5D;
    /** The number 94.  */
    public static final byte NBR_94 = 0x5E;
    /** The number 95.  */
    public static final byte NBR_95 = 0x5F;
    /** The number 96.  */
    public static final byte NBR_96 = 0x60;
    /** The number 97.  */
    public static final byte NBR_97 = 0x61;
    /** The number 98.  */ 
    public static final byte NBR_98 = 0x62;
    /** The number 99.  */
    public static final byte NBR_99 = 0x63;
    /** The number 100.  */
    public static final byte NBR_100 = 0x64;
    /** The number 101.  */
    public static final byte NBR_101 = 0x65;
    /** The number 102.  */
    public static final byte NBR_102 = 0x66;
    /** The number 103.  */ 
    public static final byte NBR_103 = 0x67;
    /** The number 104.  */
    public static final byte NBR_104 = 0x68;
    /** The number 105.  */
    public static final byte NBR_105 = 0x69;
    /** The number 106.  */
    public static final byte NBR_106 = 0x6A;
    /** The number 107.  */
    public static final byte NBR_107 = 0x6B;
    /** The number 108.  */ 
    public static final byte NBR_108 = 0x6C;
    /** The number 109.  */
    public static final byte NBR_109 = 0x6D;
    /** The number 110.  */
    public static final byte NBR_110 = 0x6E;
    /** The number 111.  */
    public static final byte NBR_111 = 0x6F;
    /** The number 112.  */
    public static final byte NBR_112 = 0x70;
    /** The number 113.  */ 
    public static final byte NBR_113 = 0x71;
    /** The number 114.  */
    public static final byte NBR_114 = 0x72;
    /** The number 115.  */
    public static final byte NBR_115 = 0x73;
    /** The number 116.  */
    public static final byte NBR_116 = 0x74;
    /** The number 117.  */ 
    public static final byte NBR_117 = 0x75;
    /** The number 118.  */
    public static final byte NBR_118 = 0x76;
    /** The number 119.  */
    public static final byte NBR_119 = 0x77;
    /** The number 120.  */
    public static final byte NBR_120 = 0x78;
    /** The number 121.  */
    public static final byte NBR_121 = 0x79;
    /** The number 122.  */ 
    public static final byte NBR_122 = 0x7A;
    /** The number 123.  */
    public static final byte NBR_123 = 0x7B;
    /** The number 124.  */
    public static final byte NBR_124 = 0x7C;
    /** The number 125.  */
    public static final byte NBR_125 = 0x7D;
    /** The number 126.  */
    public static final byte NBR_126 = 0x7E;
    /** Stored as 0xff, which a signed byte reads as -1.  */ 
    public static final byte NBR_127 = (byte)0xff;
    
    // Instancing functions    
    public static TypeNumbers[] InstArrayTypeNumbers( int len )
    {
        // Every slot gets its own new instance, so no element is null. A len of 0 gives an empty
        // array; a negative len throws NegativeArraySizeException.
        TypeNumbers[]   array = new TypeNumbers[len];
        int             i = 0;
        
        for( i = 0; i < len; ++i )
        {
            array[i] = new TypeNumbers();
        }    

        return array;
    }
    

    /**
     * Builds len rows of len1 fresh instances each; every row is its own array, so rows share no
     * storage.
     */
    public static TypeNumbers[][] InstArrayTypeNumbers( int len, int len1 )
    {
        TypeNumbers[][]   array = new TypeNumbers[len][];
        int             i = 0;
        int             j = 0;
        
        for( i = 0; i < len; ++i )
        {
            // len1 is only used here, so a negative len1 throws only when len is above 0.
            array[i] = new TypeNumbers[len1];
            for ( j = 0; j < len1; ++j )
            {
                array[i][j] = new TypeNumbers();
            }
        }    

        return array;
    }


    /**
     * Allocates len * len1 * len2 separate instances; for example, 2, 3, 4 gives 24. A negative
     * inner length throws only once an outer loop reaches it.
     */
    public static TypeNumbers[][][] InstArrayTypeNumbers( int len, int len1, int len2 )
    {
        TypeNumbers[][][]   array = new TypeNumbers[len][][];
        int             i = 0;
        int             j = 0;
        int             k = 0;

        for( i = 0; i < len; ++i )
        {
            array[i] = new TypeNumbers[len1][];
            for ( j = 0; j < len1; ++j )
            {
                array[i][j] = new TypeNumbers[len2];
                for ( k = 0; k < len2; ++k )
                {
                    array[i][j][k] = new TypeNumbers();
                }
            }         
        }    

        return array;
    }
}
