/*
 * Shows a full-screen message on white inside a one-pixel frame, with the message in large bold
 * underlined text near the top and a bottom command line holding the any-key prompt. Any key press
 * only sets the shared game state to its next-round value.
 */
package blackjack;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

class BJ_Alert extends Canvas{

	private String message;
	BlackJack bj;

	public BJ_Alert( BlackJack b, String msg ) {
		message = msg;
		bj = b;
	}


	protected void keyPressed(int keyCode) {
		bj.STATE = bj.NEXT_ROUND;
	}

	public void paint( Graphics g ) {
		g.setColor(255, 255, 255);
		g.fillRect(0, 0, this.getWidth(), this.getHeight());
		g.setColor(0, 0, 0);
		
		// outer Frame
		g.drawRect(0, 0, this.getWidth()-1, this.getHeight()-1 );

		// Cmd Line
		g.setFont( Font.getDefaultFont() );
		// One default-font line plus two pixels above the bottom edge, so the prompt drawn at y+1
		// fits below the divider.
		int y = this.getHeight()-g.getFont().getHeight()-2;
		g.drawLine( 0, y, this.getWidth()-1, y );
		
		g.drawString( bj.text.AnyKey, this.getWidth()/2, y+1, g.TOP | g.HCENTER );

		// Set after the prompt so drawLines spaces the message by this large font's height.
		g.setFont( 
			Font.getFont(
				Font.FACE_PROPORTIONAL,
				Font.STYLE_BOLD | Font.STYLE_UNDERLINED,
				Font.SIZE_LARGE
			)
		);
		drawLines( g, message, this.getWidth()/2, 10 );
	}

	// drawString breaks no lines, so each '\n' of the text starts the next one
	static void drawLines( Graphics g, String text, int x, int y ) {
		int i=0, j;
		// For "A\nB", "A" goes at y and "B" one font height lower; text without '\n' skips the
		// loop.
		for( ; (j=text.indexOf('\n',i))>=0; y+=g.getFont().getHeight(), i=j+1 )
			g.drawString( text.substring(i,j), x, y, g.TOP | g.HCENTER );
		g.drawString( text.substring(i), x, y, g.TOP | g.HCENTER );
	}
}
