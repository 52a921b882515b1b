/*
 * Loads the user's resume from the server and fills an edit form with it. Dialogs let the user
 * pick gender, birth year and admission month, and the edited form is sent back. initView starts
 * the getResume request, and onSuccess (or onFail on failure) assigns model and calls bindData.
 * Picker callbacks write straight into model, while text fields are copied into it only in
 * submitClick, which validates in form order and posts generateResume. Because the pickers and
 * submit read model, they rely on the getResume request having completed first.
 */
package com.quavalio.recruit.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.quavalio.recruit.R;
import com.quavalio.recruit.databinding.ActivityResumeBinding;
import com.quavalio.recruit.databinding.LayoutWheelBinding;
import com.quavalio.recruit.model.ResumeModel;
import com.quavalio.recruit.result.ResumeResult;
import com.quavalio.recruit.utils.Config;
import com.quavalio.recruit.utils.HttpClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

//方法描述: 简历编辑页
public class ResumeActivity extends BaseActivity {

    ActivityResumeBinding binding;//视图绑定
    /**
     * Null until the getResume request finishes. After that it is the single record that every
     * picker and submitClick change.
     */
    ResumeModel model;//简历数据

    //生日年份的列表
    ArrayList<String> yearList = new ArrayList<>();
    //性别列表
    ArrayList<String> sexList = new ArrayList<>();

    // 时间格式化
    SimpleDateFormat sdf = new SimpleDateFormat(" yyyy-MM");


    /**
     * yearList and sexList are filled later in this same method, so both are complete before any
     * dialog can be opened.
     */
    @Override
    void initView() {
        binding = ActivityResumeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.layoutTitle.textTitle.setText("我的简历");
        binding.layoutTitle.btBack.setVisibility(View.VISIBLE);
        binding.layoutTitle.btBack.setOnClickListener(view -> finish());
        binding.btSubmit.setOnClickListener(view -> submitClick());
        HttpClient.shareInstance().request(Config.ApiTag.getResume, new HashMap<>(), this);
        binding.btBirthDay.setOnClickListener(view -> showBirthDaySelect());
        binding.btSchoolDay.setOnClickListener(view -> showSchoolDaySelect());
        binding.btSex.setOnClickListener(view -> showSexSelect());
        // Years run from 1970 up to but not including the current year. For a current year Y the
        // list holds Y-1970 entries, and index 25 is "1995".
        for (int i = 1970; i < Calendar.getInstance().get(Calendar.YEAR); i++) {
            yearList.add(String.valueOf(i));
        }
        // Order matters: index 0 is gender 1 and index 1 is gender 2, which is the mapping
        // showSexSelect and bindData rely on.
        sexList.add("男");
        sexList.add("女");
    }


    // 显示入校时间的日期选择器
    private void showSchoolDaySelect() {
        // The sdf pattern starts with a space, so stored admission dates look like " 2018-09",
        // which is why the preset parsing below trims each part. setType turns on only the year
        // and month wheels.
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, (date, v) -> {
            String result = sdf.format(date);
            binding.txtSchoolDay.setText(result);
            model.admissionDate = result;
            binding.txtSchoolDay.setTextColor(ContextCompat.getColor(this, R.color.textBlack));

        }).setType(new boolean[]{true, true, false, false, false, false})
                .setCancelText("取消").setSubmitText("确认")
                .isDialog(true);
        // Presets the picker from model. " 2018-09" splits into [" 2018", "09"], which gives year
        // 2018, Calendar month 8 and day 1. Text that doesn't split into two numeric parts leaves
        // the picker at its default date.
        if (!TextUtils.isEmpty(model.admissionDate)) {
            String[] dateArray = model.admissionDate.split("-");
            if (dateArray.length == 2) {
                try {
                    Calendar selectedDate = Calendar.getInstance();
                    // Calendar 的月份从0开始
                    selectedDate.set(Integer.parseInt(dateArray[0].trim()), Integer.parseInt(dateArray[1].trim()) - 1, 1);
                    timePickerBuilder.setDate(selectedDate);
                } catch (Exception ignored) {

                }
            }
        }
        TimePickerView timePickerView = timePickerBuilder.build();
        timePickerView.show();
    }

    //显示生日选择器
    private void showBirthDaySelect() {
        // This local binding shadows the activity's field, so inside the listener the activity's
        // views are reached through this.binding.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        LayoutWheelBinding binding = LayoutWheelBinding.inflate(getLayoutInflater());
        dialog.setView(binding.getRoot());
        binding.wheelView.setAdapter(new ArrayWheelAdapter<>(yearList));
        // Birthday is stored as a bare year string and matched by equality. A value that isn't in
        // yearList leaves the wheel at its default position.
        if (!TextUtils.isEmpty(model.birthday)) {
            for (int i = 0; i < yearList.size(); i++) {

                if (yearList.get(i).equals(model.birthday)) {
                    binding.wheelView.setCurrentItem(i);
                    break;
                }
            }
        }
        // Picking an item commits it at once and closes the dialog; there is no separate confirm
        // step.
        binding.wheelView.setOnItemSelectedListener(position -> {
            this.binding.txtBirthDay.setText(yearList.get(position));
            model.birthday = yearList.get(position);
            this.binding.txtBirthDay.setTextColor(ContextCompat.getColor(this, R.color.textBlack));
            dialog.dismiss();
        });
        dialog.show();
    }

    // 显示性别选择器
    private void showSexSelect() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        LayoutWheelBinding binding = LayoutWheelBinding.inflate(getLayoutInflater());
        dialog.setView(binding.getRoot());
        binding.wheelView.setAdapter(new ArrayWheelAdapter<>(sexList));
        binding.wheelView.setCyclic(false);
        // Gender 1 and 2 map to wheel indexes 0 and 1. Any other value starts on the first entry,
        // and model stays unchanged until a selection is made.
        if (model.gender == 1 || model.gender == 2) {
            binding.wheelView.setCurrentItem(model.gender - 1);
        } else {
            binding.wheelView.setCurrentItem(0);
        }
        binding.wheelView.setOnItemSelectedListener(index -> {
            this.binding.txtSex.setText(sexList.get(index));
            // Adding 1 restores the 1/2 encoding, so choosing the second entry stores gender 2.
            model.gender = index + 1;
            this.binding.txtSex.setTextColor(ContextCompat.getColor(this, R.color.textBlack));

            dialog.dismiss();
        });
        dialog.show();
    }

    //提交按钮点击事件
    private void submitClick() {
        // Checks run in form order and stop at the first missing field. Name and school come from
        // text fields, while gender, birthday and admission date are set only by the pickers or
        // the loaded data.
        model.name = binding.txtName.getText().toString();
        if (TextUtils.isEmpty(model.name)) {
            showToast(R.string.resume_hint_name);
            return;
        }
        // Gender 0 means none has been chosen.
        if (model.gender == 0) {
            showToast(R.string.resume_hint_sex);
            return;
        }
        if (TextUtils.isEmpty(model.birthday)) {
            showToast(R.string.resume_hint_birthday);
            return;
        }
        model.schoolName = binding.txtSchool.getText().toString();
        if (TextUtils.isEmpty(model.schoolName)) {
            showToast(R.string.resume_hint_school);
            return;
        }
        if (TextUtils.isEmpty(model.admissionDate)) {
            showToast(R.string.resume_hint_school_date);
            return;
        }
        // Job history and self-evaluation are optional and are sent even when empty.
        model.jobExperience = binding.txtJobHistory.getText().toString();
        model.selfEvaluation = binding.txtSelfEvaluation.getText().toString();

        HashMap<String, Object> params = new HashMap<>();
        params.put("name", model.name);
        params.put("admissionDate", model.admissionDate);
        params.put("birthday", model.birthday);
        params.put("gender", model.gender);
        params.put("jobExperience", model.jobExperience);
        params.put("schoolName", model.schoolName);
        params.put("selfEvaluation", model.selfEvaluation);
        HttpClient.shareInstance().request(Config.ApiTag.generateResume, params, this);
    }

    //数据填充到视图中
    private void bindData() {
        // Null or empty text fields are shown as empty. The gender, birthday and date labels are
        // touched only when a value is set, so otherwise they keep their placeholder text and
        // colour.
        binding.txtName.setText(TextUtils.isEmpty(model.name) ? "" : model.name);
        binding.txtJobHistory.setText(TextUtils.isEmpty(model.jobExperience) ? "" : model.jobExperience);
        binding.txtSelfEvaluation.setText(TextUtils.isEmpty(model.selfEvaluation) ? "" : model.selfEvaluation);
        if (model.gender == 1) {
            binding.txtSex.setText("男");
            binding.txtSex.setTextColor(ContextCompat.getColor(this, R.color.textBlack));
        } else if (model.gender == 2) {
            binding.txtSex.setText("女");
            binding.txtSex.setTextColor(ContextCompat.getColor(this, R.color.textBlack));
        }
        binding.txtSchool.setText(TextUtils.isEmpty(model.schoolName) ? "" : model.schoolName);
        if (!TextUtils.isEmpty(model.birthday)) {
            binding.txtBirthDay.setText(model.birthday);
            binding.txtBirthDay.setTextColor(ContextCompat.getColor(this, R.color.textBlack));

        }
        if (!TextUtils.isEmpty(model.admissionDate)) {
            binding.txtSchoolDay.setText(model.admissionDate);
            binding.txtSchoolDay.setTextColor(ContextCompat.getColor(this, R.color.textBlack));
        }
    }

    //请求成功后的回调
    @Override
    public void onSuccess(Config.ApiTag tag, Object object) {
        // 请求简历的回调
        if (tag == Config.ApiTag.getResume) {
            // Only a ResumeResult updates model and the form.
            if (object instanceof ResumeResult) {
                ResumeResult result = (ResumeResult) object;
                this.model = result.data;
                bindData();
                dismissLoading();
            }
        }
        // 提交简历的回调
        else if (tag == Config.ApiTag.generateResume) {

            showToast("更新简历成功");
            dismissLoading();
        }
    }

    //请求失败后的回调
    @Override
    public void onFail(Config.ApiTag tag, int code, Object object) {
        if (tag == Config.ApiTag.getResume) {

            // A failed load is replaced by an empty model so the form can still be filled in and
            // submitted. Failures of other requests go to the base handling.
            this.model = new ResumeModel();
            bindData();
            dismissLoading();
        } else {
            super.onFail(tag, code, object);
        }
    }
}
