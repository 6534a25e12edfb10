/*
 * Models one playing card as a face character, a suit number 0 to 3 and a face-up flag. A card is
 * either random, drawn from the game's shared generator, or given explicitly and then shown.
 * getValue maps the face to blackjack points, and draw paints the card as a box one 'M' glyph
 * wide, either with its face or as a filled block.
 */
package blackjack;

import javax.microedition.lcdui.Graphics;

public class BJ_Card {

	/////////////////////
	//
	//  constants

	  public static final char faces[] =
	     {'2', '3', '4', '5', '6', '7',
	      '8', '9', '0', 'J', 'Q', 'K',
	      'A'};

	/////////////////////
	//
	//  data

	  char face;
	  int color;

	  boolean shown;

	/////////////////////
	//
	//  constructors

	  public BJ_Card( boolean isshown  )  {		setRandom();
							shown = isshown;
  						 };

	  public BJ_Card( char face, int color )  {	this.face = face;
							this.color = color;
							shown = true;
						 }

	///////////////////////
	//
	//  methods

	  public void show()  {		 shown = true;  };
	  public void hide()  {		 shown = false; };

	  public void setRandom()  {

			// Face and suit come from two separate draws, so they vary independently; the
			// remainder of 13 indexes faces.
			int number = java.lang.Math.abs(BlackJack.rand.nextInt()) % 13;
			face  = faces[ number ];
			color = java.lang.Math.abs(BlackJack.rand.nextInt()) % 4;
	  		
    	   }	  	

	  public int getValue() {
  		switch( face ) {
  			case '2' : return 2;
			case '3' : return 3;
			case '4' : return 4;
			case '5' : return 5;
			case '6' : return 6;
			case '7' : return 7;
			case '8' : return 8;
			case '9' : return 9;
			case '0' : return 10;
			case 'J' : return 10;
			case 'Q' : return 10;
			case 'K' : return 10;
			// Ace counts 11 here; BJ_Player.getPoints lowers it to 1 when the hand goes over 21.
			case 'A' : return 11;
  		}
  		// Any face outside the table scores 0.
  		return 0;
  	 }


	  public void draw(int x, int y, Graphics g) {

	 	int width = g.getFont().charWidth('M');
	 	int height = g.getFont().getHeight();

		// The box is one pixel taller than the font, giving the glyph a margin at y+2.
		height++;
	 	if ( shown ) {
			// '0' stands for ten and is drawn as a "10" made of lines
			if ( face == '0' ) {
	 			g.drawLine( x+2, y+2, x+2, y+height-2-2 );
	 			g.drawLine( x+4, y+3, x+4, y+height-2-3 );
	 			g.drawLine( x+5, y+3, x+5, y+height-2-3 );
	 			g.drawLine( x+5, y+2, x+width-2-1, y+2);
	 			g.drawLine( x+5, y+height-2-2, x+width-2-1, y+height-2-2 );
	 			g.drawLine( x+width-2-1, y+3, x+width-2-1, y+height-2-3 );
	 			g.drawLine( x+width-2, y+3, x+width-2, y+height-2-3);
	 			
			}
			else
	        		g.drawChar( face, x+1, y+2, g.TOP | g.LEFT ); 

 			g.drawRect( x, y, width, height );
	 	}
	 	else {
	 		// drawRect covers width+1 by height+1 pixels, so this fill matches the outline of a
	 		// shown card.
	 		g.fillRect( x, y, width+1, height+1 );
	 	}
	  }
 }
