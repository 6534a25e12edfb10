/*
 * Holds a hand of up to ten cards drawn from the shared card stack and a balance starting at 100.
 * Each result method moves the balance by 10.
 */
package blackjack;

public class BJ_Player {

	// constants

	private static final int MAX_CARDS = 10;

	// data

	int NumberOfCards;
	int money;

	BJ_Card[] card = new BJ_Card[ MAX_CARDS ];

	// constructor

	public BJ_Player() {
		NumberOfCards = 0;
		money = 100;
	}


  	public void deal2( boolean shown ) {
  		NumberOfCards = 0;
  		this.hit();
  		this.hit();
		if ( !shown )
			card[NumberOfCards-1].hide();
  	}

  	public void hit() {
  		// At most MAX_CARDS cards fit.
  		card[ NumberOfCards ] = BlackJack.cardstack.getRandomCard();
  		NumberOfCards++;
  	 }


  	public int getPoints() {
  		int points = 0;
  		int aces = 0;
  		for( int i=0; i<this.NumberOfCards; i++ ) {
				points += card[i].getValue();
				if ( card[i].face == 'A' ) {
					aces++;
				}
  		}
		// count aces as 1 instead of 11 while over 21
		while ( points > 21 && aces > 0 ) {
			points-=10;
			aces-=1;
		}
  		return points;
  	 }

	public void busted() {
		money-=10;
	}

	public void won() {
		money+=10;
	}

	public void lost() {
		this.busted();
	}
}
