package com.dranolin.resultapp_.model.singledigit;

/**
 * Reply of the single panna v2 bid, the same status and msg shape as SignelDigitResponse.
 */
public class SinglePanna extends SignelDigitResponse {
}
