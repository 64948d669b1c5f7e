lexer grammar PanasiLexer;

options { caseInsensitive = true; }

NIL: 'nil';
REVERSE: 'reverse';
INVERSE: 'inverse';
NEGATIVE: 'negative';
CREATIVE: 'creative';
SUCCESSIVE: 'successive';
DOUBLE: 'double';
TRIPLE: 'triple';
QUINTUPLE: 'quintuple';
SEPTUPLE: 'septuple';
ADDITIVE: 'additive';
MULTIPLICATIVE: 'multiplicative';
DUPLICATIVE: 'duplicative';
PERMUTATIVE: 'permutative';
EXECUTIVE: 'executive';
GROUPING: 'grouping';
SEMANTIC: 'semantic';

// Text in square brackets; brackets nest.
QUOTE: '[' (QUOTE | ~[[\]])* ']';

WS: [ \t\r\n]+ -> skip;
