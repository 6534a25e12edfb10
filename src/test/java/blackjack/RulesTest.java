/*
 * Checks scoring and the card stack directly, without a phone: points scores a hand built from
 * face letters, and the stack test empties one stack twice.
 */
package blackjack;

import static org.junit.Assert.*;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class RulesTest
{
    static int points(String faces)
    {
        BJ_Player p=new BJ_Player();
        for(char f : faces.toCharArray())
            p.card[p.NumberOfCards++]=new BJ_Card(f,0);
        return p.getPoints();
    }

    @Test
    public void acesCountOneOnlyWhileOverTwentyOne()
    {
        assertEquals(21,points("AK"));
        // A+K+5 is 26 with the ace at 11, so the ace drops to 1 for 16; in AA9 one ace stays at 11
        // for 21.
        assertEquals(16,points("AK5"));
        assertEquals(21,points("AA9"));
        assertEquals(12,points("AA"));
        assertEquals(25,points("KQ5"));
    }

    @Test
    public void stackDealsEach52CardsOnceFaceUpAndShuffleRestoresThem()
    {
        BJ_CardStack stack=new BJ_CardStack();
        for(int pass=0;pass<2;pass++)
        {
            Set<String> seen=new HashSet<>();
            while(stack.cards_left>0)
            {
                BJ_Card c=stack.getRandomCard();
                assertTrue(c.shown);
                assertTrue(seen.add(c.face+"/"+c.color));
                // Hiding each card lets the second pass check that dealing shows it again.
                c.hide();
            }
            assertEquals(52,seen.size());
            stack.shuffle();
            assertEquals(52,stack.cards_left);
        }
    }
}
