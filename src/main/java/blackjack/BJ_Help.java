/*
 * Form with the help text that returns the game to a stored state. Ok restores that state and
 * shows the game screen; Language opens the language screen with HELP as its return state.
 */
package blackjack;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

public class BJ_Help extends Form implements CommandListener
{
    BlackJack bj;
    int nextState;
    public BJ_Help(BlackJack b)
    {
        super("BlackJack "+BlackJack.text.Help);
        bj=b;
        append(bj.text.HelpText);
        append("\n\nV3.1415 by Jan DOE for Acme (c) 2001");
    
        addCommand(bj.text.Language_Cmd);
        addCommand(bj.text.Ok_Cmd);

        setCommandListener(this);
    }
    public void setNext(int n)
    {
        nextState=n;
    }
    public void commandAction( Command cmd, Displayable d )
    {
        if(cmd==bj.text.Ok_Cmd)
        {
            // nextState is the value from the last setNext call, such as NEXT_ROUND from the
            // intro.
            bj.STATE=nextState;
            bj.display.setCurrent(bj.screen[bj.GAME]);
        }
        else if(cmd==bj.text.Language_Cmd)
        {
            ((BJ_Language)bj.screen[bj.LANGUAGE]).setNext(bj.HELP);
            bj.STATE=bj.LANGUAGE;
        }
    }
}
