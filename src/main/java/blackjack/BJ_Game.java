/*
 * Draws the blackjack table and turns keys and menu commands into changes of BlackJack's shared
 * STATE field. BlackJack's loop thread reads that field, deals or hits cards and switches the
 * shown screen. The upper half shows the dealer's hand and the lower half the player's money,
 * points and hand. Help and Language store the current state before switching, so their screens
 * can later return the game to it.
 */
package blackjack;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class BJ_Game extends Canvas implements CommandListener
{
    BlackJack bj;
    public static final int SPACING=2;
    public BJ_Game(BlackJack b)
    {
	bj=b;
	addCommand(bj.text.Help_Cmd); 
	addCommand(bj.text.Language_Cmd); 
	addCommand(bj.text.Exit_Cmd); 
        setCommandListener(this);
    }
    protected void keyPressed( int keyCode )
    {
        // Keys count only during the player's turn and are ignored in every other state, so a hit
        // cannot be queued while the loop is still dealing; FIRE does nothing.
        if(bj.STATE==bj.PLAYER_MOVE)
            switch(getGameAction(keyCode))
            {
                case GAME_A:		// HIT
                    bj.STATE=bj.PLAYER_HITS;
                    break;
                case GAME_B:		// STAND
                    bj.STATE=bj.DEALER_MOVE;
                    break;
                case FIRE:
            };
    }
    public void commandAction( Command cmd, Displayable d )
    {
	if(cmd==bj.text.Help_Cmd)
	{
	    ((BJ_Help)bj.screen[bj.HELP]).setNext(bj.STATE);
	    // The saved state lets Help's Ok restore it: pressing Help during the player's turn saves
	    // PLAYER_MOVE, and Ok sets it back and shows this screen again.
	    bj.STATE=bj.HELP;
	}
	else if(cmd==bj.text.Language_Cmd)
	{
		System.out.println("lng and returning to state "+bj.STATE);
		((BJ_Language)bj.screen[bj.LANGUAGE]).setNext(bj.STATE);
		   // The loop thread waits while STATE is LANGUAGE, then rebuilds every screen in the new
		   // language.
		   bj.STATE=bj.LANGUAGE;
	}
	else if(cmd==bj.text.Exit_Cmd)
	{
		bj.destroyApp(false);
	}
	else
            repaint();
    }
    public void paint(Graphics g)
    {
	g.setColor(255,255,255);
	g.fillRect(0,0,getWidth(),getHeight());
	g.setColor(0,0,0);
	// FULL RECT
	int oy=getHeight()/2+SPACING;
	g.drawRect(0,0,getWidth()-1,getHeight()-1);
        // SPLIT LINE
        g.drawLine(0,getHeight()/2,getWidth()-1,getHeight()/2);
        // ROUND COUNTER
	g.setFont(Font.getFont(Font.FACE_PROPORTIONAL,Font.STYLE_PLAIN,Font.SIZE_SMALL));
	g.drawString(""+bj.ROUND,getWidth()-1,1,Graphics.TOP|Graphics.RIGHT);
	
        Font f=Font.getFont(Font.FACE_PROPORTIONAL,Font.STYLE_BOLD,Font.SIZE_LARGE);
        
        g.setFont(f);
        // Card step width is one pixel, plus the width of 'M' in the large bold font, plus
        // SPACING; if 'M' is 10 pixels wide, card a starts at x = 2 + 13a.
        int w=1+f.charWidth('M')+SPACING;
        for(int a=0;a<bj.dealer.NumberOfCards;a++)
        {
            bj.dealer.card[a].draw(2+a*w, 13,g);
        }

        // The dealer's points are printed only while the dealer moves, and a bold label marks
        // whose turn it is.
        if(bj.STATE==bj.DEALER_MOVE)
        {
            g.setFont(Font.getFont(Font.FACE_PROPORTIONAL,Font.STYLE_PLAIN,Font.SIZE_SMALL));
            g.drawString("Pts:"+bj.dealer.getPoints(),getWidth()-1,getHeight()/2-2,Graphics.BASELINE | Graphics.RIGHT);
            g.setFont(Font.getFont(Font.FACE_PROPORTIONAL,Font.STYLE_BOLD,Font.SIZE_SMALL));
            g.drawString(bj.text.Dealer, getWidth()/2, 2, Graphics.TOP|Graphics.HCENTER);
        }
        else
        {
            g.setFont(Font.getFont(Font.FACE_PROPORTIONAL,Font.STYLE_PLAIN,Font.SIZE_SMALL));
            g.drawString(bj.text.Dealer, getWidth()/2, 2, Graphics.TOP|Graphics.HCENTER);
        }


        // PLAYER
        g.setFont(Font.getFont(Font.FACE_PROPORTIONAL,Font.STYLE_PLAIN,Font.SIZE_SMALL));
        g.drawString("$"+bj.player.money, 1, oy, Graphics.TOP|Graphics.LEFT);
        g.drawString("Pts:"+bj.player.getPoints(),getWidth()-1,oy,Graphics.TOP | Graphics.RIGHT);
        if(bj.STATE==bj.PLAYER_MOVE)
        {
            g.setFont(Font.getFont(Font.FACE_PROPORTIONAL,Font.STYLE_BOLD,Font.SIZE_SMALL));
        }
        else
        {
            g.setFont(Font.getFont(Font.FACE_PROPORTIONAL,Font.STYLE_PLAIN,Font.SIZE_SMALL));
        }
        g.drawString(bj.text.Player, getWidth()/2, oy, Graphics.TOP|Graphics.HCENTER);
        g.setFont(Font.getFont(Font.FACE_PROPORTIONAL,Font.STYLE_BOLD,Font.SIZE_LARGE));
        for(int a=0;a<bj.player.NumberOfCards;a++)
        {
            bj.player.card[a].draw(2+a*w,oy+12,g);
        }

        
    }
}
