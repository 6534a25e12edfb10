package blackjack;

import java.util.Random;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

/**
 * MIDlet holding the shared game state. Screens write STATE, and the loop in startApp acts on it.
 */
public class BlackJack extends MIDlet
{
    Display display = Display.getDisplay(this);
    Displayable screen[]; // all available screens

    // stati
    public static final int PAUSED              =0;
    public static final int INTRO               =1;
    public static final int NEXT_ROUND          =2;
    public static final int PLAYER_MOVE    	=3;
    public static final int GAME            	=4;
    public static final int LANGUAGE            =5;
    public static final int PLAYER_HITS   	=6;
    public static final int PLAYER_BUSTED   	=7;
    public static final int DEALER_MOVE  	=8;
    public static final int PLAYER_WON    	=9;
    public static final int DEALER_WON    	=10;
    public static final int ROUND_DRAWN    	=11;
    public static final int SHUFFLE             =12;
    public static final int HELP                =13;

    /**
     * Written from UI callbacks, read by the startApp loop.
     */
    public static volatile int STATE=INTRO;

    // *-*-* DEFINES *-*-*
    private static final int MAX_SCREENS=15;

    // *-*-* OBJECTS *-*-*
    static BJ_Text text;		// default text displayed in the current language
    protected BJ_Player player, dealer;
    public static BJ_CardStack cardstack;
    public static int ROUND=0;

    // *-*-* SETTINGS *-*-*
    static int WAIT1=1500;
    static int WAIT2=800;
    
    static Random rand = new Random();
    Thread loop; // runs the loop of startApp, so that startApp returns to the platform
    
    public BlackJack()
    {
        text=new BJ_Text();

        makeScreens();
        
        // *-*-* SOME DEFAULT STUFF *-*-*
	dealer=new BJ_Player();
	player=new BJ_Player();

        cardstack=new BJ_CardStack();


	
        STATE=INTRO;

        display.setCurrent(screen[STATE]);

    }
    void makeScreens()
    {
        // *-*-* GENERATE THE SCREENS WE NEED *-*-*
        screen=new Displayable[MAX_SCREENS];	// leave some space for later use
        screen[INTRO]=new BJ_Intro(this);
        screen[GAME]=new BJ_Game(this);
        screen[LANGUAGE]=new BJ_Language(this);

        // Alert texts are taken in the language active when the screens are built.
        screen[PLAYER_BUSTED]=new BJ_Alert(this,text.Busted);
        screen[PLAYER_WON]=new BJ_Alert(this,text.Won);
        screen[DEALER_WON]=new BJ_Alert(this,text.Lost);
        screen[ROUND_DRAWN]=new BJ_Alert(this,text.Drawn);
        screen[SHUFFLE]=new BJ_Alert(this,text.Shuffling);
        
        screen[HELP]=new BJ_Help(this);
    }
    protected void startApp()
    {
		// Resuming after a pause starts a new round.
		if(STATE==PAUSED)
		{
			// the loop thread is still running and deals the round
			STATE=NEXT_ROUND;
			return;
		}
		// The platform's first call starts the loop thread; no call of the platform waits in the loop.
		if(Thread.currentThread()!=loop)
		{
			if(loop==null) (loop=new Thread() { public void run() { startApp(); } }).start();
			return;
		}

		// The loop thread never leaves this loop. Blocks run in order each pass, so a state set by one
		// block can be handled by a later block in the same pass.
		for(;;)
		{
			if(STATE==HELP)
			{
				display.setCurrent(screen[STATE]);
				// wait until help over
				while(STATE==HELP);
					display.setCurrent(screen[STATE]);
			}
			if(STATE==LANGUAGE)
			{
				display.setCurrent(screen[STATE]);
				while(STATE==LANGUAGE);
				// rebuild the screens in the chosen language; help keeps its next state
				int next=((BJ_Help)screen[HELP]).nextState;
				makeScreens();
				((BJ_Help)screen[HELP]).setNext(next);
				display.setCurrent(screen[GAME]);
			}
			if(STATE==NEXT_ROUND)
			{
				ROUND++;
				// Reshuffles when fewer than half the cards remain; with 52 cards, below 26.
				if(cardstack.cards_left<cardstack.NUMBER_OF_CARDS/2)
				{
					STATE=SHUFFLE;
					cardstack.shuffle();
					display.setCurrent(screen[STATE]);
					while(STATE==SHUFFLE);
				}
				
				// The dealer's card[1] is turned up only in DEALER_MOVE.
				dealer.deal2(false);
				player.deal2(true);
				STATE=PLAYER_MOVE;
				display.setCurrent(screen[GAME]);
			}
			if(STATE==PLAYER_HITS)
			{
				player.hit();
				display.setCurrent(screen[GAME]);
				// Exactly 21 ends the player's turn without a stand key.
				if (	player.getPoints()>21)	STATE=PLAYER_BUSTED;
				else if (player.getPoints()==21)
				{
					// 21 reached, the dealer moves
					STATE=DEALER_MOVE;
				}
				else STATE=PLAYER_MOVE;
			}
			if(STATE==PLAYER_BUSTED)
			{
				player.busted();
				// WAIT1 ms keeps the final table visible before the alert.
				try { Thread.sleep(WAIT1);} catch(InterruptedException e){}
				display.setCurrent(screen[PLAYER_BUSTED]);
				while(STATE==PLAYER_BUSTED);
			}
			if(STATE==DEALER_MOVE)
			{
				// flip the hidden card
				dealer.card[1].shown=true;
				display.setCurrent(screen[GAME]);
				// The dealer draws while it is below both the player's points and 17, so it stands
				// on tying the player even under 17.
				try { Thread.sleep(WAIT2);} catch(InterruptedException e){}
				// hit cards until they reach the player's points or 17
				while(dealer.getPoints()<player.getPoints() && dealer.getPoints()<17)
				{
					dealer.hit();
					display.setCurrent(screen[GAME]);
					try { Thread.sleep(WAIT2);} catch(InterruptedException e){}
				}
				// A dealer bust or lower total wins for the player; equal totals draw. Player 15
				// and dealer 15 is a draw.
				if (dealer.getPoints()>21 || dealer.getPoints()<player.getPoints()) STATE=PLAYER_WON;
				else if (dealer.getPoints()>player.getPoints()) STATE=DEALER_WON;
				else STATE=ROUND_DRAWN; // drawn
			}
			if(STATE==PLAYER_WON)
			{
				player.won();
				try { Thread.sleep(WAIT1);} catch(InterruptedException e){}
				display.setCurrent(screen[PLAYER_WON]);
				while(STATE==PLAYER_WON);
			}
			if(STATE==DEALER_WON)
			{
				player.lost();
				try { Thread.sleep(WAIT1);} catch(InterruptedException e){}
				display.setCurrent(screen[DEALER_WON]);
				while(STATE==DEALER_WON);
			}
			if(STATE==ROUND_DRAWN)
			{
				try { Thread.sleep(WAIT1);} catch(InterruptedException e){}
				display.setCurrent(screen[ROUND_DRAWN]);
				while(STATE==ROUND_DRAWN);
			}
		}
    }

    	// Called when the system wants the MIDlet to pause, e.g. in case of an incoming event
    	protected void pauseApp() { STATE=PAUSED; }

    	protected void destroyApp(boolean u)
    	{
    		// The display is cleared before the platform is told the MIDlet is finished.
    		display.setCurrent(null);
    		notifyDestroyed();
    	}

}
