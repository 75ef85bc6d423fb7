/*
 * Only constants: int arrays, each in ascending numeric order, and index values 0 to 8 that
 * address positions in any of them. No code in this class reads or changes them.
 */
package app.ui.attrs;

// Styleable attribute id arrays and index constants
public final class AttrIds {

  /**
   * Two entries, so only indexZero and indexOne are valid here.
   */
  public static final int[] attrsPair = new int[]{
  		/* 0 */ 2130903391,
  		/* 1 */ 2130903688,
  	};
  
  /**
   * Seven entries, addressed by indexZero through indexSix.
   */
  public static final int[] attrsSeven = new int[]{
  		/* 0 */ 16842931,
  		/* 1 */ 2130903398,
  		/* 2 */ 2130903399,
  		/* 3 */ 2130903400,
  		/* 4 */ 2130903444,
  		/* 5 */ 2130903453,
  		/* 6 */ 2130903454,
  	};
  
  /**
   * Seven consecutive values, each one higher than the one before.
   */
  public static final int[] attrsSeven2 = new int[]{
  		/* 0 */ 2130903327,
  		/* 1 */ 2130903328,
  		/* 2 */ 2130903329,
  		/* 3 */ 2130903330,
  		/* 4 */ 2130903331,
  		/* 5 */ 2130903332,
  		/* 6 */ 2130903333,
  	};
  
  /**
   * Ten entries; the index constants stop at 8, so position 9 has no named constant.
   */
  public static final int[] attrsTen = new int[]{
  		/* 0 */ 16844082,
  		/* 1 */ 16844083,
  		/* 2 */ 16844095,
  		/* 3 */ 16844143,
  		/* 4 */ 16844144,
  		/* 5 */ 2130903324,
  		/* 6 */ 2130903334,
  		/* 7 */ 2130903335,
  		/* 8 */ 2130903336,
  		/* 9 */ 2130903810,
  	};
  
  /**
   * Every value here also appears in attrsThirtyTwo but at a later position, e.g. position 1 here
   * is position 3 there, so an index chosen for one array does not fit the other.
   */
  public static final int[] attrsTwentyNine = new int[]{
  		/* 0 */ 2130903078,
  		/* 1 */ 2130903109,
  		/* 2 */ 2130903312,
  		/* 3 */ 2130903313,
  		/* 4 */ 2130903314,
  		/* 5 */ 2130903519,
  		/* 6 */ 2130903543,
  		/* 7 */ 2130903544,
  		/* 8 */ 2130903560,
  		/* 9 */ 2130903562,
  		/* 10 */ 2130903563,
  		/* 11 */ 2130903564,
  		/* 12 */ 2130903594,
  		/* 13 */ 2130903595,
  		/* 14 */ 2130903613,
  		/* 15 */ 2130903614,
  		/* 16 */ 2130903615,
  		/* 17 */ 2130903616,
  		/* 18 */ 2130903617,
  		/* 19 */ 2130903620,
  		/* 20 */ 2130903621,
  		/* 21 */ 2130903622,
  		/* 22 */ 2130903623,
  		/* 23 */ 2130903625,
  		/* 24 */ 2130903627,
  		/* 25 */ 2130903628,
  		/* 26 */ 2130903629,
  		/* 27 */ 2130903630,
  		/* 28 */ 2130903816,
  	};
  
  public static final int[] attrsNine = new int[]{
  		/* 0 */ 2130903498,
  		/* 1 */ 2130903596,
  		/* 2 */ 2130903618,
  		/* 3 */ 2130903619,
  		/* 4 */ 2130903624,
  		/* 5 */ 2130903693,
  		/* 6 */ 2130903760,
  		/* 7 */ 2130903765,
  		/* 8 */ 2130903767,
  	};
  
  public static final int[] attrsFifteen = new int[]{
  		/* 0 */ 2130903089,
  		/* 1 */ 2130903104,
  		/* 2 */ 2130903117,
  		/* 3 */ 2130903280,
  		/* 4 */ 2130903281,
  		/* 5 */ 2130903321,
  		/* 6 */ 2130903322,
  		/* 7 */ 2130903375,
  		/* 8 */ 2130903589,
  		/* 9 */ 2130903590,
  		/* 10 */ 2130903591,
  		/* 11 */ 2130903592,
  		/* 12 */ 2130903593,
  		/* 13 */ 2130903654,
  		/* 14 */ 2130903777,
  	};
  
  /**
   * Holds all 29 values of attrsTwentyNine plus three more, at positions 0, 2 and 30; the shared
   * values sit one to three places later than in that array.
   */
  public static final int[] attrsThirtyTwo = new int[]{
  		/* 0 */ 2130903077,
  		/* 1 */ 2130903078,
  		/* 2 */ 2130903079,
  		/* 3 */ 2130903109,
  		/* 4 */ 2130903312,
  		/* 5 */ 2130903313,
  		/* 6 */ 2130903314,
  		/* 7 */ 2130903519,
  		/* 8 */ 2130903543,
  		/* 9 */ 2130903544,
  		/* 10 */ 2130903560,
  		/* 11 */ 2130903562,
  		/* 12 */ 2130903563,
  		/* 13 */ 2130903564,
  		/* 14 */ 2130903594,
  		/* 15 */ 2130903595,
  		/* 16 */ 2130903613,
  		/* 17 */ 2130903614,
  		/* 18 */ 2130903615,
  		/* 19 */ 2130903616,
  		/* 20 */ 2130903617,
  		/* 21 */ 2130903620,
  		/* 22 */ 2130903621,
  		/* 23 */ 2130903622,
  		/* 24 */ 2130903623,
  		/* 25 */ 2130903625,
  		/* 26 */ 2130903627,
  		/* 27 */ 2130903628,
  		/* 28 */ 2130903629,
  		/* 29 */ 2130903630,
  		/* 30 */ 2130903702,
  		/* 31 */ 2130903816,
  	};
  
  /**
   * The same index constants serve every array; an index is valid only below the length of the
   * array it is used with.
   */
  public static final int indexZero = 0;
  
  public static final int indexOne = 1;
  
  public static final int indexTwo = 2;
  
  public static final int indexThree = 3;
  
  public static final int indexFour = 4;
  
  public static final int indexFive = 5;
  
  public static final int indexSix = 6;
  
  public static final int indexSeven = 7;
  
  public static final int indexEight = 8;
  
}
