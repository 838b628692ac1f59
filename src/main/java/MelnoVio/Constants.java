/*
 * Holds values shared across the game. These are the canvas size, filled in at run time, and the
 * key codes compared in keyPressed handlers. The rest are label strings, a character table for
 * text entry, and URLs used for links and app identification.
 */
package MelnoVio;

import javax.microedition.lcdui.Font;

public class Constants {

	/**
	 * These are not final. Aboutscreen and Pointer copy them into their own fields when
	 * constructed, so the sizes must be set before those objects are built, and later changes do
	 * not reach existing objects.
	 */
	public static int CANVAS_WIDTH,CANVAS_HEIGHT;
	

	/**
	 * Arrows, OK and the soft keys use negative device key codes. Digits, star and hash use their
	 * character codes, so 48 is '0' and 57 is '9'.
	 */
	public static final int UP_KEY = -1;
	public static final int DOWN_KEY = -2;
	public static final int RIGHT_KEY = -4;
	public static final int LEFT_KEY = -3;
	public static final int OK_KEY = -5;
	public static final int RIGHT_SOFT_KEY = -7;
	public static final int LEFT_SOFT_KEY = -6;
	public static final int ZERO_KEY = 48;
	public static final int ONE_KEY = 49;
	public static final int TWO_KEY = 50;
	public static final int THREE_KEY = 51;
	public static final int FOUR_KEY = 52;
	public static final int FIVE_KEY = 53;
	public static final int SIX_KEY = 54;
	public static final int SEVEN_KEY = 55;
	public static final int EIGHT_KEY = 56;
	public static final int NINE_KEY = 57;
	public static final int ASTERIC_KEY = 42; // *
	public static final int HASH_KEY = 35; // #

	public static final int Q_ZERO_KEY = 109;
	public static final int Q_ONE_KEY = 114;
	public static final int Q_TWO_KEY = 116;
	public static final int Q_THREE_KEY = 121;
	public static final int Q_FOUR_KEY = 102;

	public static final int Q_FIVE_KEY = 103;
	public static final int Q_SIX_KEY = 104;
	public static final int Q_SEVEN_KEY = 118;
	public static final int Q_EIGHT_KEY = 98;
	public static final int Q_NINE_KEY = 110;
	public static final int CLEAR_KEY = -8;

	public static final String MENU = "MENU";
	public static final String PROFILE = "PROFILE";
	public static final String PROFILE_NAME = "Name";
	public static final String CONFERENCE_NUMBER = "Number";
	public static final String CONFERENCE_CODE = "Code";

	public static final String LEADER_PIN = "Pin";

	public static final String NOTES = "Notes";
	public static final String QuizQuesNo = "Ques no: ";
	public static final String CompanyURL = "www.gamemaker.example";
	
	/**
	 * Measures with the default font. Text drawn in another font, such as Aboutscreen's small
	 * monospace font, can have a different width.
	 */
	public static int getStringWidth(String s)
	{
		return Font.getDefaultFont().stringWidth(s);
	}

	public static final int[] CHARACTER_POSITION_ARRAY = { 0, 2, 32, 36, 40,
			44, 48, 52, 57, 61, 66, 69, 74, 76 };
	public static final String SMALL_LATTER = " " + "0" + "_" + "$" + "(" + ")"
			+ "\"" + "'" + "/" + "&" + "*" + "@" + "." + "?" + "#" + "-" + ","
			+ ":" + ";" + "%" + "=" + "+" + "<" + ">" + "[" + "]" + "^" + "`"
			+ "{" + "!" + "}" + "1abc" + "2def" + "3ghi" + "4jkl" + "5mno"
			+ "6pqrs" + "7tuv" + "8wxyz" + "9";

	public static final String help = "Help ! ";
	public static final String disclamer = "Disclaime ! ";

	
	/**
	 * Initialised once when Constants is first used. It keeps the value App_ID held at that
	 * moment, and later assignments to App_ID do not reach it.
	 */
	public static final String MLID=ApplicationMidlet.App_ID;
	public static final String AppStore="other";
	public static final String HyperLink="http://www.gamemaker.example/privacy-policy.html";
	
}
