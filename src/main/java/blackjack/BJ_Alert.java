package blackjack;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Full-screen result message; any key ends it and asks the main loop for the next round.
 */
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
		// Leaves a bottom strip one default-font line plus two pixels high for the key prompt.
		int y = this.getHeight()-g.getFont().getHeight()-2;
		g.drawLine( 0, y, this.getWidth()-1, y );
		
		g.drawString( bj.text.AnyKey, this.getWidth()/2, y+1, g.TOP | g.HCENTER );

		g.setFont( 
			Font.getFont(
				Font.FACE_PROPORTIONAL,
				Font.STYLE_BOLD | Font.STYLE_UNDERLINED,
				Font.SIZE_LARGE
			)
		);
		// drawString breaks no lines, so each '\n' of the message starts the next one
		int i=0, j;
		for( y=10; (j=message.indexOf('\n',i))>=0; y+=g.getFont().getHeight(), i=j+1 )
			g.drawString( message.substring(i,j), this.getWidth()/2, y, g.TOP | g.HCENTER );
		g.drawString( message.substring(i), this.getWidth()/2, y, g.TOP | g.HCENTER );
	}
}
