/*
 * Drives the BlackJack MIDlet through MicroEmulator's headless phone: a daemon thread starts the
 * phone, each test presses keys or fires commands on the live screens, and helpers poll the static
 * STATE and the display until the game catches up. All tests share one MIDlet and the static game
 * fields, so each one relies on the state the test before it left. Helpers rig hands, the card
 * stack and the random source so that outcomes are fixed, and they check the money after each
 * result.
 */
package blackjack;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

/**
 * Plays the game in MicroEmulator's headless phone, through the screens' own key and command
 * handlers. One MIDlet per JVM, so the tests run in order, each from where the last one left.
 * This phone names no microedition.locale, so the game starts in English.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BlackJackTest
{
    static BlackJack bj;
    static Thread starter;

    @BeforeClass
    public static void start() throws Exception
    {
        // Both waits are set before the phone thread exists, so the MIDlet reads zero from its
        // start.
        BlackJack.WAIT1=0;
        BlackJack.WAIT2=0;
        // Headless.main runs on its own daemon thread, so a phone that never returns cannot keep
        // the JVM alive.
        starter=new Thread(() -> org.microemu.app.Headless.main(
            new String[]{"--appclassloader","system","blackjack.BlackJack"}));
        starter.setDaemon(true);
        starter.start();
        // Polls up to 500 times at 20 ms, about 10 s, for the MIDlet to be created; if it never
        // is, bj stays null and every test fails.
        for(int i=0;i<500 && !(MIDletBridge.getCurrentMIDlet() instanceof BlackJack);i++)
            Thread.sleep(20);
        bj=(BlackJack)MIDletBridge.getCurrentMIDlet();
    }

    static void waitFor(int state) throws InterruptedException
    {
        // Polls up to 500 times at 10 ms, about 5 s; the assert after the loop turns a timeout
        // into a failure that shows the state actually reached.
        for(int i=0;i<500 && BlackJack.STATE!=state;i++)
            Thread.sleep(10);
        assertEquals(state,BlackJack.STATE);
    }

    static void waitShown(Displayable d) throws InterruptedException
    {
        for(int i=0;i<500 && bj.display.getCurrent()!=d;i++)
            Thread.sleep(10);
        assertSame(d,bj.display.getCurrent());
    }

    /** Waits for the screens to be rebuilt, then for the new one to show. */
    static Displayable rebuilt(Displayable old, int screen) throws InterruptedException
    {
        Displayable d=old;
        // Keeps rereading the screen slot until it holds a new, non-null object that the display
        // also shows; comparing with old alone would accept a screen that is built but not yet
        // current.
        for(int i=0;i<500 && (d==old || d==null || bj.display.getCurrent()!=d);i++)
        {
            Thread.sleep(10);
            d=bj.screen[screen];
        }
        assertNotSame(old,d);
        assertSame(d,bj.display.getCurrent());
        return d;
    }

    static void key(int keyCode)
    {
        // Hands the code to the phone's display access, so the current screen's key handler
        // receives it.
        MIDletBridge.getMIDletAccess(bj).getDisplayAccess().keyPressed(keyCode);
    }

    static void hand(BJ_Player p, char a, char b)
    {
        // Overwrites only the first two slots, with color 0, and sets the count to 2, so the game
        // sees a two-card hand of these faces.
        p.card[0]=new BJ_Card(a,0);
        p.card[1]=new BJ_Card(b,0);
        p.NumberOfCards=2;
    }

    /** Waits for the round's result alert; returns its state. */
    static int result() throws InterruptedException
    {
        // Relies on every result state numbering at or above PLAYER_WON, and on screen[STATE]
        // being that result's alert.
        for(int i=0;i<500 && BlackJack.STATE<BlackJack.PLAYER_WON;i++)
            Thread.sleep(10);
        waitShown(bj.screen[BlackJack.STATE]);
        return BlackJack.STATE;
    }

    /** Ends the round on the alert and deals the next one from a full stack. */
    static void nextRound() throws InterruptedException
    {
        // A fresh stack replaces the static one before the key deals, so a long run of rounds does
        // not run the stack down into the shuffle threshold by chance.
        BlackJack.cardstack=new BJ_CardStack();
        key(Canvas.KEY_NUM5);
        waitFor(BlackJack.PLAYER_MOVE);
    }

    /** Stands with the given hands, and every card left in the stack a king. */
    static int stand(char p1, char p2, char d1, char d2) throws InterruptedException
    {
        nextRound();
        // Every card still in the stack becomes a king, so any card the dealer draws counts 10.
        for(int i=0;i<BlackJack.cardstack.cards_left;i++)
            BlackJack.cardstack.card[i]=new BJ_Card('K',0);
        hand(bj.player,p1,p2);
        hand(bj.dealer,d1,d2);
        int money=bj.player.money;
        key(Canvas.KEY_NUM3);
        int state=result();
        // Indexed by state minus PLAYER_WON, so it assumes the won, dealer-won and drawn states
        // follow in that order. For stand('K','Q','6','K') the dealer's 16 draws a king to reach
        // 26, the player wins, and money rises by 10.
        int[] pay={10,-10,0};
        assertEquals(money+pay[state-BlackJack.PLAYER_WON],bj.player.money);
        return state;
    }

    @Test
    public void t01_startShowsIntro() throws Exception
    {
        waitShown(bj.screen[BlackJack.INTRO]);
        assertEquals(BlackJack.INTRO,BlackJack.STATE);
        // startApp returned, so the phone's start finished
        starter.join(5000);
        assertFalse(starter.isAlive());
    }

    @Test
    public void t02_introKeyOpensHelpAndOkDealsRoundOne() throws Exception
    {
        // On the intro, key 5 opens help; help's Ok, not the key, deals round one.
        key(Canvas.KEY_NUM5);
        BJ_Help help=(BJ_Help)bj.screen[BlackJack.HELP];
        waitShown(help);
        assertEquals(BlackJack.text.HelpText,((StringItem)help.get(0)).getText());
        help.commandAction(BlackJack.text.Ok_Cmd,help);
        waitFor(BlackJack.PLAYER_MOVE);
        waitShown(bj.screen[BlackJack.GAME]);
        assertEquals(1,BlackJack.ROUND);
    }

    @Test
    public void t03_roundHidesDealersSecondCard()
    {
        assertEquals(2,bj.dealer.NumberOfCards);
        assertTrue(bj.dealer.card[0].shown);
        assertFalse(bj.dealer.card[1].shown);
        assertEquals(2,bj.player.NumberOfCards);
        assertTrue(bj.player.card[0].shown && bj.player.card[1].shown);
        assertEquals(100,bj.player.money);
        // the table is painted over what the screen showed before
        Image img=Image.createImage(100,100);
        // The image is first filled with the default black, so a white pixel at (50,40) can only
        // come from paint.
        img.getGraphics().fillRect(0,0,100,100);
        ((BJ_Game)bj.screen[BlackJack.GAME]).paint(img.getGraphics());
        int[] px=new int[1];
        img.getRGB(px,0,1,50,40,1,1);
        assertEquals(0xFFFFFF,px[0]&0xFFFFFF);
    }

    @Test
    public void t04_hitBustsOverTwentyOneAndPassesToDealerAtIt() throws Exception
    {
        // With rand always returning 0, getRandomCard takes card[0], which is set to a king first;
        // K+Q+K is 30, a bust that costs the 10 stake, so money goes from 100 to 90.
        BlackJack.cardstack.card[0]=new BJ_Card('K',0);
        BlackJack.rand=new java.util.Random(){ public int nextInt(int n){ return 0; } };
        hand(bj.player,'K','Q');
        key(Canvas.KEY_NUM1);
        waitFor(BlackJack.PLAYER_BUSTED);
        waitShown(bj.screen[BlackJack.PLAYER_BUSTED]);
        assertEquals(3,bj.player.NumberOfCards);
        assertEquals(90,bj.player.money);

        nextRound();
        // Slot 0 of the fresh stack is set again because rand still returns 0; 5+6+K reaches
        // exactly 21, which ends the player's turn without a stand key and reveals the dealer's
        // hidden card.
        BlackJack.cardstack.card[0]=new BJ_Card('K',0);
        hand(bj.player,'5','6');
        key(Canvas.KEY_NUM1);
        result();
        assertEquals(21,bj.player.getPoints());
        assertEquals(3,bj.player.NumberOfCards);
        assertTrue(bj.dealer.card[1].shown);
        // rand is static and shared, so real randomness is restored for the later rounds.
        BlackJack.rand=new java.util.Random();
    }

    @Test
    public void t05_standWithKeyThreeAgainstTheDealersRule() throws Exception
    {
        // dealer 16 below the player's 20 draws a king and busts
        assertEquals(BlackJack.PLAYER_WON,stand('K','Q','6','K'));
        assertEquals(3,bj.dealer.NumberOfCards);
        // dealer 17 stands, even below the player
        assertEquals(BlackJack.PLAYER_WON,stand('K','Q','7','K'));
        assertEquals(2,bj.dealer.NumberOfCards);
        // dealer 15 stands above the player's 14
        assertEquals(BlackJack.DEALER_WON,stand('K','4','5','K'));
        assertEquals(2,bj.dealer.NumberOfCards);
        // a tie is drawn
        assertEquals(BlackJack.ROUND_DRAWN,stand('K','7','7','K'));
        assertTrue(bj.dealer.card[1].shown);
    }

    @Test
    public void t06_resultAlertKeyStartsNextRound() throws Exception
    {
        int round=BlackJack.ROUND;
        // Key 0 on the result alert deals too, not only key 5.
        key(Canvas.KEY_NUM0);
        waitFor(BlackJack.PLAYER_MOVE);
        waitShown(bj.screen[BlackJack.GAME]);
        assertEquals(round+1,BlackJack.ROUND);
    }

    @Test
    public void t07_shuffleBelowHalfTheStack() throws Exception
    {
        // Stands to reach a result alert, where the next key checks the stack size.
        key(Canvas.KEY_NUM3);
        result();
        // 25 is below half of 52, so the key leads to the shuffle screen, which refills the stack;
        // the next key deals four cards, taking 52 down to 48.
        BlackJack.cardstack.cards_left=25;
        key(Canvas.KEY_NUM5);
        waitFor(BlackJack.SHUFFLE);
        waitShown(bj.screen[BlackJack.SHUFFLE]);
        assertEquals(52,BlackJack.cardstack.cards_left);
        key(Canvas.KEY_NUM5);
        waitFor(BlackJack.PLAYER_MOVE);
        assertEquals(48,BlackJack.cardstack.cards_left);
    }

    @Test
    public void t08_helpFromTheGameReturnsToIt() throws Exception
    {
        BJ_Game game=(BJ_Game)bj.screen[BlackJack.GAME];
        BJ_Card first=bj.player.card[0];
        int round=BlackJack.ROUND;
        game.commandAction(BlackJack.text.Help_Cmd,game);
        BJ_Help help=(BJ_Help)bj.screen[BlackJack.HELP];
        waitShown(help);
        help.commandAction(BlackJack.text.Ok_Cmd,help);
        waitFor(BlackJack.PLAYER_MOVE);
        waitShown(game);
        // The same card object and the same round number show that returning from help resumes the
        // round rather than dealing a new one.
        assertSame(first,bj.player.card[0]);
        assertEquals(round,BlackJack.ROUND);
    }

    static void choose(int index) throws InterruptedException
    {
        BJ_Language lng=(BJ_Language)bj.screen[BlackJack.LANGUAGE];
        waitShown(lng);
        // Selects the entry and fires SELECT_COMMAND directly, as a pick on the list would.
        lng.setSelectedIndex(index,true);
        lng.commandAction(List.SELECT_COMMAND,lng);
    }

    @Test
    public void t09_languageFromTheGameRebuildsIt() throws Exception
    {
        BJ_Game old=(BJ_Game)bj.screen[BlackJack.GAME];
        old.commandAction(BlackJack.text.Language_Cmd,old);
        // Index 1 switches to the language whose texts are asserted below: the dealer becomes Bank
        // and help is titled BlackJack Hilfe.
        choose(1);
        waitFor(BlackJack.PLAYER_MOVE);
        // Changing the language rebuilds the screens, so the game must be fetched anew; the state
        // stays PLAYER_MOVE.
        BJ_Game game=(BJ_Game)rebuilt(old,BlackJack.GAME);
        assertEquals("Bank",BlackJack.text.Dealer);
        game.commandAction(BlackJack.text.Help_Cmd,game);
        waitShown(bj.screen[BlackJack.HELP]);
        assertEquals("BlackJack Hilfe",bj.screen[BlackJack.HELP].getTitle());
    }

    @Test
    public void t10_languageFromTheStartsHelpStillDeals() throws Exception
    {
        int round=BlackJack.ROUND;
        BJ_Help help=(BJ_Help)bj.screen[BlackJack.HELP];
        // NEXT_ROUND makes this help act like the one shown at start, whose Ok deals; the rebuilt
        // help must keep that setting for Ok to advance the round.
        help.setNext(BlackJack.NEXT_ROUND);
        help.commandAction(BlackJack.text.Language_Cmd,help);
        choose(0);
        help=(BJ_Help)rebuilt(help,BlackJack.HELP);
        assertEquals("BlackJack Help",help.getTitle());
        help.commandAction(BlackJack.text.Ok_Cmd,help);
        waitFor(BlackJack.PLAYER_MOVE);
        assertEquals(round+1,BlackJack.ROUND);
    }

    @Test(timeout=5000)
    public void t11_resumeDealsANewRound() throws Exception
    {
        int round=BlackJack.ROUND;
        // Pausing and then resuming must deal a new round; the timeout guards against startApp
        // blocking.
        MIDletBridge.getMIDletAccess(bj).pauseApp();
        MIDletBridge.getMIDletAccess(bj).startApp();
        waitFor(BlackJack.PLAYER_MOVE);
        assertEquals(round+1,BlackJack.ROUND);
    }

    @Test
    public void t12_exitEndsTheMidlet() throws Exception
    {
        BJ_Game game=(BJ_Game)bj.screen[BlackJack.GAME];
        game.commandAction(BlackJack.text.Exit_Cmd,game);
        // After Exit the bridge holds no context for the MIDlet, which shows that it was
        // destroyed.
        assertNull(MIDletBridge.getMIDletContext(bj));
    }
}
