/*
 * Turns a pending object-member name into a string value, so code expecting a value can read the
 * name with ordinary string methods. A tree reader is handled by taking the next map entry from
 * its iterator and pushing the value, then the key; any other reader has its cached peek code
 * rewritten in place.
 */
package app.json;

import com.google.gson.internal.bind.JsonTreeReader;
import com.google.gson.JsonPrimitive;

import java.util.Iterator;
import java.util.Map;

/**
 * Lets the pending object name of a reader be read as a string value.
 */
public final class JsonNamePromoter
{
    public static JsonNamePromoter instance;

    public static void promoteNameToValue(JsonTokenReader reader) throws JsonSyntaxError
    {
        if (reader instanceof JsonTreeReader)
        {
            JsonTreeReader treeReader = (JsonTreeReader) reader;
            treeReader.expect(JsonTokenType.NAME);
            // The value is pushed before the key so the key, wrapped as a JsonPrimitive, is read
            // first and the member value after it.
            Map.Entry entry = (Map.Entry) ((Iterator) treeReader.D0()).next();
            treeReader.push(entry.getValue());
            treeReader.push(new JsonPrimitive((String) entry.getKey()));
        }
        else
        {
            int p = reader.peeked;
            // A zero peek code is refreshed through doPeek so the comparisons below see the actual
            // next token.
            if (p == 0)
            {
                p = reader.doPeek();
            }

            // Turn the pending name token into the matching string token
            if (p == 13)
            {
                reader.peeked = 9;
            }
            else if (p == 12)
            {
                reader.peeked = 8;
            }
            else
            {
                // Any other code means no name is pending; the exception message carries the token
                // type and the reader's location.
                if (p != 14)
                {
                    throw new IllegalStateException(
                            "Expected a name but was " + reader.peek() + reader.locationString());
                }

                reader.peeked = 10;
            }
        }
    }

}
