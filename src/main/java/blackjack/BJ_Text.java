/*
 * Holds every user-visible string and the four menu commands for one language. setLanguage picks
 * German only for the exact locale "de" and English for any other value, including null or
 * "de-DE". It then builds new Command objects from the chosen labels. Screens compare commands by
 * reference, so after a language change they must be rebuilt to hold the new objects, as
 * BlackJack's language handling does.
 */
package blackjack;

import javax.microedition.lcdui.Command;

public class BJ_Text
{
    public String Ok;
    public String Help;
    public String Language;
    public String Exit;
    public String Welcome;
    public String AnyKey;
    public String ChooseLng;
    public String Busted;
    public String Won;
    public String Lost;
    public String Drawn;
    public String Shuffling;
    public String Dealer;
    public String Player;
    public String HelpText;

    public Command  Ok_Cmd;
    public Command  Help_Cmd;
    public Command  Language_Cmd;
    public Command  Exit_Cmd;
        
    BJ_Text()
    {
	// A missing locale property gives null, which the "de".equals(loc) test sends to English.
	setLanguage(System.getProperty("microedition.locale"));
    }
    public void setLanguage(String loc)
    {
        if("de".equals(loc))
	    {
		System.out.println("setting language to Deutsch");
		Ok="Ok";
		Help="Hilfe";
		Language="Sprache";
		Exit="Beenden";
		AnyKey="Taste drücken!";
    		ChooseLng="Wählen Sie";
		Welcome="Willkommen bei";
		Busted="Überboten !";
		Won="Gewonnen !";
		Lost="Leider\nverloren !";
		Drawn="Runde ist\nunentschieden!";
		Shuffling="mische ... !";
		Dealer="Bank";
		Player="Du";		
		HelpText=
		" BlackJack ist wohl das bekannteste Spiel in den Casinos von LasVegas. Versuche möglichst genau 21 Punkte zu erreichen, "+
                "aber pass auf, dass du nicht überbietest.\n\n"+
                "**TASTEN**\nTaste 1: Hit\nTaste 3: Stand\n\n"+
		" Drücke jetzt den rechten Softkey für das Options Menü und wähle dann \"Ok\" um das Spiel zu starten.";

    	    }
    	    else
    	    {
    		Ok="Ok";
    		Help="Help";
    		Language="Language";
    		Exit="Exit";
    		AnyKey="Press anykey!";
    		ChooseLng="Choose Language";
    		Welcome="Welcome To";
    		Busted="You're busted!";
    		Won="You won !";
    		Lost="You lost !";
    		Drawn="Round is\ndrawn !";
    		Shuffling="Suffling !";
		Dealer="Dealer";
		Player="You";		
		HelpText=
		" BlackJack is probably the most well known game in the casinos of LasVegas. Try to hit 21 points as close as possible, "+
                "but be carefull not to bust.\n\n"+
                "**KEYSET**\nKey 1: Hit\nKey 3: Stand\n\n"+
		" Press the right softkey for options menu and select \"Ok\" to start the game.";
    
    	    }
		// set the Commands depending on the language
		Ok_Cmd = new Command(  Ok, Command.OK, 0);
		// The command types let the platform place each command in its menu or softkeys, and
		// priorities 0 to 3 order them, lower values first.
		Help_Cmd = new Command(  Help, Command.HELP, 1);
		Language_Cmd = new Command(  Language, Command.SCREEN, 2);
		Exit_Cmd = new Command(  Exit, Command.EXIT, 3);
    }
    /**
     * Resets to the device locale, the same choice the constructor makes.
     */
    public void setDefaultLanguage()
    {
	setLanguage(System.getProperty("microedition.locale"));
    }
}
