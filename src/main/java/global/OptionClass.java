/*
 * Holds one process-wide int option, starting at 0, behind static accessors.
 */
package global;

public class OptionClass {

	
	public static int option=0;

	public static int getOption() {
		return option;
	}

	public static void setOption(int option) {
		OptionClass.option = option;
	}
	
}
