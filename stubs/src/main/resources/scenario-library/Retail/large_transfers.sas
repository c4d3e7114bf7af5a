/* Large transfers: accounts that move more than the limit in one day. */
%let limit = 10000;
