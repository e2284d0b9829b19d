package spiderman.screenlock;

import java.util.Random;

/**
 * The backgrounds. Liste holds the thumbnail drawable names; each full-size drawable has the same
 * name without "_p".
 */
public class Arkaplan {
    public String[] Liste = {"bigbang_p", "s15_p"};

    /**
     * A random full-size drawable name from Liste.
     */
    public String random() {
        return Liste[new Random().nextInt(Liste.length)].replace("_p", "");
    }
}
