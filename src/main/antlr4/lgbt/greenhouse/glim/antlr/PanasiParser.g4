parser grammar PanasiParser;

options { tokenVocab = PanasiLexer; }

story: (nature | quote)* EOF;
nil: NIL;
reverse: REVERSE;
inverse: INVERSE;
negative: NEGATIVE;
creative: CREATIVE;
successive: SUCCESSIVE;
double: DOUBLE;
triple: TRIPLE;
quintuple: QUINTUPLE;
septuple: SEPTUPLE;
additive: ADDITIVE;
multiplicative: MULTIPLICATIVE;
duplicative: DUPLICATIVE;
permutative: PERMUTATIVE;
executive: EXECUTIVE;
grouping: GROUPING;
semantic: SEMANTIC;
nature: nil | reverse | inverse | negative | creative | successive | double | triple | quintuple
    | septuple | additive | multiplicative | duplicative | permutative | executive | grouping | semantic;
quote: QUOTE;
