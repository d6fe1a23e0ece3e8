package com.dranolin.resultapp_.model.mehos;

import com.dranolin.resultapp_.model.banks.BankResponse;

/**
 * The accountDetail reply, the same one BankResponse maps; read here for the wallet numbers.
 */
public class MeythosResponse extends BankResponse {
}
