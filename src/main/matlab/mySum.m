function s = mySum(a, b)
%MYSUM Sum of a and b. Text inputs, as from the command line, are read as numbers.
if ischar(a), a = str2double(a); end
if ischar(b), b = str2double(b); end
s = a + b;
