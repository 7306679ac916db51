package com.gs.ic7.cricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.List;

public class MatchesTest extends CricketTest {

    @Test
    public void theListShowsTheMatchesByLeague() throws Exception {
        start();
        List<String> texts = texts();
        System.out.println(texts);
        assertTrue(texts.indexOf("Indian Premier League 2022") < texts.indexOf("Asia Cup 2022"));
        assertTrue(texts.contains("Mumbai Indians vs Chennai Super Kings"));
        assertFalse(texts.contains("Rajasthan Royals vs Gujarat Titans"));
    }
}
