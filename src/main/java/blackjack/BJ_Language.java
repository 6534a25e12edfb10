/*
 * Lists language choices and, on selection, applies the chosen one to the game's shared text
 * object, then sets the game state to the value stored by setNext. Cancel only changes the state,
 * and without a setNext call that state is 0.
 */
package blackjack;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

public class BJ_Language extends List implements CommandListener {

	BlackJack bj;
	int nextState;

	public BJ_Language( BlackJack b ) {
		super( b.text.ChooseLng, List.IMPLICIT );
		bj = b;
		this.append( "English", null );
		this.append( "Deutsch", null );
		this.append( "*Auto*",   null );
		this.append( "Cancel",  null );

		this.setCommandListener( this );
	}

	// defines the state after having finished the menu
	public void setNext( int next ) {
		nextState = next;
	}

	public void commandAction (Command cmd, Displayable disp) {

		if (cmd == this.SELECT_COMMAND ) { 

			int index = this.getSelectedIndex();
			// Indices follow the constructor's append order, so reordering items there requires
			// changing these cases.
			switch( index ) {
				case 0: bj.text.setLanguage("en");
					break;
				case 1: bj.text.setLanguage("de");
					break;
				case 2: bj.text.setDefaultLanguage();
					break;
				case 3: // cancel
					break;
			}
			bj.STATE = nextState;
		}
	}
}
