/*
 * Splash canvas; any key opens help with NEXT_ROUND stored, so Ok there starts the first round.
 */
package blackjack;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class BJ_Intro extends Canvas
{
	BlackJack bj;
	
	BJ_Intro(BlackJack b)
	{
		bj=b;
	}
    protected void keyPressed( int keyCode )
	{
        ((BJ_Help)bj.screen[bj.HELP]).setNext(bj.NEXT_ROUND);
		bj.STATE=bj.HELP;
	}
	public void paint(Graphics g)
	{
		int y=0;
		g.setFont(Font.getDefaultFont());
		g.drawString("Welcome to",getWidth()/2,y,Graphics.TOP | Graphics.HCENTER);
		y+=g.getFont().getHeight();
		g.setFont(Font.getFont(Font.FACE_PROPORTIONAL,Font.STYLE_BOLD | Font.STYLE_UNDERLINED ,Font.SIZE_LARGE));
		g.drawString("BLACKJACK",getWidth()/2,y,Graphics.TOP | Graphics.HCENTER);
		g.setFont(Font.getDefaultFont());
		// Leaves room at the bottom for three default-font lines plus 5 pixels; with height 160
		// and font height 14, y is 160-42-5 = 113.
		y=getHeight()-3*g.getFont().getHeight()-5;
		BJ_Alert.drawLines(g,"(c) Acme 2001\nprogramming\nby J.Doe",getWidth()/2,y);
  }
}
