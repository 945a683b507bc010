package app.symbols;

/**
 * A unique marker value, compared by identity, that stands in for "no value" where null is a
 * legal element (for example the first value a distinct-until-changed guard has not yet seen).
 */
public final class Symbol {
    public final String symbol;
    public final int kind;

    public Symbol(String symbol, int kind) {
        this.symbol = symbol;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
