/*
 * Checks that the search generator under test returns a non-null result for a sample query. A
 * SearchGeneratorException becomes a null answer, so the assertion fails instead of the test
 * ending in an error.
 */
package edu.garvenex.pfc.search.test;

import edu.garvenex.pfc.search.GoogleSearchGenerator;
import edu.garvenex.pfc.search.SearchGenerator;
import edu.garvenex.pfc.search.exception.SearchGeneratorException;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class SearchGeneratorTest {
	
    @BeforeClass
    public static void setUpBeforeClass() throws Exception {
    }


    @Test
    public void testGetQueryResultOK() {
        String answer = null;
        SearchGenerator search = new GoogleSearchGenerator();
        try{
            answer = search.getQueryResult("Test Query");
        }catch(SearchGeneratorException e){
            answer = null;
        }
        Assert.assertNotNull("Check if Google returns search results: ", answer);
    }
}
