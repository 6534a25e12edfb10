package blackjack;

public class BJ_CardStack {

	// constants

	public static final int NUMBER_OF_CARDS = 52;

	// data

	int cards_left;

	// the cards still in the stack stand before cards_left, the dealt ones after it
	BJ_Card[] card = new BJ_Card[ NUMBER_OF_CARDS ];

	// constructor

	public BJ_CardStack() {
		for( int i=0; i<NUMBER_OF_CARDS; i++ ) {
			card[i] = new BJ_Card( BJ_Card.faces[ i % 13 ], i / 13 );
		}
		this.shuffle();
	}


	public void shuffle() {
		cards_left = NUMBER_OF_CARDS;
	}

	public BJ_Card getRandomCard() {
		int i = BlackJack.rand.nextInt( cards_left );
		BJ_Card c = card[i];
		cards_left--;
		card[i] = card[ cards_left ];
		card[ cards_left ] = c;
		c.show();
		return c;
	}
}
